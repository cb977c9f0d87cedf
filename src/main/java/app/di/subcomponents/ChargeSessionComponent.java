package app.di.subcomponents;

import app.di.activity.ActivateChargePointInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.ChargeSessionModule;

/**
 * Hands out the builder for the charge point activation injector; built with a
 * ChargeSessionModule.
 */
public interface ChargeSessionComponent {
	ActivateChargePointInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<ChargeSessionComponent, ChargeSessionModule> {
	}
}
