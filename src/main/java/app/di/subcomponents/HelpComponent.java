package app.di.subcomponents;

import app.di.activity.HcAddChargeTokenInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.HelpModule;

/**
 * Hands out the add charge token injector builder; built with a HelpModule.
 */
public interface HelpComponent {
	HcAddChargeTokenInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<HelpComponent, HelpModule> {
	}
}
