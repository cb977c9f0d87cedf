/*
 * Injection contract for the payment accounts screen. Builder builds the component from its
 * module, getSubcomponent gives a Factory, and createComponent on that Factory gives the Injector,
 * which is called with the activity.
 */
package app.core.di.component.screen;

import com.brinobex.presentation.mobile.activity.PaymentAccountsActivity;

import app.core.di.module.screen.activity.PaymentAccountsModule;
import app.di.component.ModuleBuilder;

/**
 * The payment accounts screen's component, built with its PaymentAccountsModule; it hands out the
 * factory of the injector that fills PaymentAccountsActivity's injected fields.
 */
public interface PaymentAccountsComponent {

    Factory getSubcomponent();

    interface Builder extends ModuleBuilder<PaymentAccountsComponent, PaymentAccountsModule> {
    }

    interface Factory {
        /**
         * This returns the Injector, not another component.
         */
        Injector createComponent();
    }

    /**
     * Fills PaymentAccountsActivity's injected fields.
     */
    interface Injector {
        void inject(PaymentAccountsActivity activity);
    }
}
