package app.di.subcomponents;

import app.core.di.component.screen.PaymentAccountsComponent;
import app.di.component.ModuleBuilder;
import app.core.di.module.screen.activity.PaymentAccountsModule;

/**
 * Hands out the payment accounts injector builder; its builder takes a PaymentAccountsModule.
 */
public interface RoamingComponent {
	PaymentAccountsComponent.Factory getSubcomponent();

	interface Builder extends ModuleBuilder<RoamingComponent, PaymentAccountsModule> {
	}
}
