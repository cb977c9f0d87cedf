package app.di.subcomponents;

import app.di.activity.BleConnectionInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.ChargerModule;

/**
 * Hands out the builder for the BLE connection injector; built with a ChargerModule.
 */
public interface ChargerComponent {
	BleConnectionInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<ChargerComponent, ChargerModule> {
	}
}
