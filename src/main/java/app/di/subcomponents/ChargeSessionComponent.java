package app.di.subcomponents;

import com.brinobex.di.component.screen.ActivateChargePointComponent;
import app.di.component.ModuleBuilder;
import com.brinobex.di.module.screen.activity.GalriZoModule;

/**
 * Hands out the builder for the charge point activation injector; built with a
 * GalriZoModule.
 */
public interface ChargeSessionComponent {
	ActivateChargePointComponent.Injector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<ChargeSessionComponent, GalriZoModule> {
	}
}
