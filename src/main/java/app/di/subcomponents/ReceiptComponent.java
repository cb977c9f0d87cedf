package app.di.subcomponents;

import app.di.activity.SetupVehicleInjector;
import app.di.component.SimpleBuilder;

/**
 * Hands out the setup vehicle injector builder; needs no module.
 */
public interface ReceiptComponent {
	SetupVehicleInjector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<ReceiptComponent> {
	}
}
