package app.di.subcomponents;

import com.brinobex.di.component.screen.ChargePointFeedbackComponent;
import app.di.component.ModuleBuilder;
import com.brinobex.di.module.ui.screen.ChargePointFeedbackModule;

/**
 * Hands out the charge point feedback injector builder; its own builder takes a
 * ChargePointFeedbackModule.
 */
public interface ChargeSummaryComponent {
	ChargePointFeedbackComponent.Injector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<ChargeSummaryComponent, ChargePointFeedbackModule> {
	}
}
