package app.di.subcomponents;

import com.brinobex.di.component.screen.HcAddChargeTokenFlowComponent;
import app.di.component.ModuleBuilder;
import com.brinobex.di.module.screen.activity.HcAddChargeTokenModule;

/**
 * Hands out the add charge token injector builder; built with a HcAddChargeTokenModule.
 */
public interface HelpComponent {
	HcAddChargeTokenFlowComponent.Injector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<HelpComponent, HcAddChargeTokenModule> {
	}
}
