package app.di.subcomponents;

import app.di.activity.OrderChargeCardInjector;
import app.di.component.SimpleBuilder;

/**
 * Hands out the order charge card injector builder; needs no module.
 */
public interface HistoryComponent {
	OrderChargeCardInjector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<HistoryComponent> {
	}
}
