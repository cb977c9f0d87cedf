package app.di.subcomponents;

import app.di.activity.StartSessionInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.VehicleModule;

/**
 * Hands out the start session injector builder; built with a VehicleModule.
 */
public interface VehicleComponent {
	StartSessionInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<VehicleComponent, VehicleModule> {
	}
}
