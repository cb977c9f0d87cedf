/*
 * Hands out the charger reset flow injector builder; its own Builder takes a
 * HcResetChargerFlowModule through ModuleBuilder.
 */
package app.di.subcomponents;

import com.brinobex.di.component.screen.HcResetChargerFlowComponent;
import app.di.component.ModuleBuilder;
import com.brinobex.di.module.screen.activity.HcResetChargerFlowModule;

public interface TermsComponent {
	HcResetChargerFlowComponent.Injector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<TermsComponent, HcResetChargerFlowModule> {
	}
}
