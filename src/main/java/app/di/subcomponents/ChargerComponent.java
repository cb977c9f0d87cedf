package app.di.subcomponents;

import com.brinobex.di.component.screen.BLEConnectionCpFlowComponent;
import app.di.component.ModuleBuilder;
import com.brinobex.di.module.screen.activity.BleConnectModule;

/**
 * Hands out the builder for the BLE connection injector; built with a BleConnectModule.
 */
public interface ChargerComponent {
	BLEConnectionCpFlowComponent.Injector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<ChargerComponent, BleConnectModule> {
	}
}
