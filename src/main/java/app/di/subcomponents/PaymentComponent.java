package app.di.subcomponents;

import app.di.activity.SetupCompanyCodeInjector;
import app.di.component.SimpleBuilder;

/**
 * Hands out the setup company code injector builder; needs no module.
 */
public interface PaymentComponent {
	SetupCompanyCodeInjector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<PaymentComponent> {
	}
}
