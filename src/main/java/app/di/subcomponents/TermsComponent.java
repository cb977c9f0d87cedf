package app.di.subcomponents;

import app.di.activity.HcResetChargerInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.HcResetChargerFlowModule;

/**
 * Hands out the reset charger injector builder; its builder takes an HcResetChargerFlowModule.
 */
public interface TermsComponent {
	HcResetChargerInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<TermsComponent, HcResetChargerFlowModule> {
	}
}
