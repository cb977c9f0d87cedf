package app.di.subcomponents;

import app.di.activity.ChargeCardListInjector;
import app.di.component.SimpleBuilder;

/**
 * Hands out the charge card list injector builder; needs no module.
 */
public interface LoginComponent {
	ChargeCardListInjector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<LoginComponent> {
	}
}
