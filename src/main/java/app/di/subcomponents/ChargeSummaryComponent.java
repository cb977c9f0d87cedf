package app.di.subcomponents;

import app.di.activity.ChargePointFeedbackInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.ChargeSummaryModule;

/**
 * Hands out the charge point feedback injector builder; its own builder takes a
 * ChargeSummaryModule.
 */
public interface ChargeSummaryComponent {
	ChargePointFeedbackInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<ChargeSummaryComponent, ChargeSummaryModule> {
	}
}
