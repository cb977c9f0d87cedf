/*
 * Hands out the order charge card component's Factory; its own Builder is a SimpleBuilder.
 */
package app.di.subcomponents;

import app.core.di.component.screen.OrderChargeCardComponent;
import app.di.component.SimpleBuilder;

public interface HistoryComponent {
	OrderChargeCardComponent.Factory getSubcomponent();

	interface Builder extends SimpleBuilder<HistoryComponent> {
	}
}
