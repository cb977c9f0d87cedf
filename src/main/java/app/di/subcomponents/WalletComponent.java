package app.di.subcomponents;

import app.di.activity.ReportMissingVehicleInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.WalletModule;

/**
 * Hands out the builder for the report missing vehicle injector; built with a WalletModule.
 */
public interface WalletComponent {
	ReportMissingVehicleInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<WalletComponent, WalletModule> {
	}
}
