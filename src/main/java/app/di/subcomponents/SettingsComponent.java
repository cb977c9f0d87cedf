package app.di.subcomponents;

import app.di.activity.AddChargeCardInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.SettingsModule;

/**
 * Hands out the builder for the add charge card injector; built with a SettingsModule.
 */
public interface SettingsComponent {
	AddChargeCardInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<SettingsComponent, SettingsModule> {
	}
}
