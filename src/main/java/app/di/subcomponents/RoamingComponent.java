package app.di.subcomponents;

import app.di.activity.PaymentAccountsInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.RoamingModule;

/**
 * Hands out the payment accounts injector builder; its builder takes a RoamingModule.
 */
public interface RoamingComponent {
	PaymentAccountsInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<RoamingComponent, RoamingModule> {
	}
}
