/*
 * Two-step injection contract: the component gives a Factory, and the Factory's inflate gives the
 * Injector for the activity.
 */
package app.core.di.component.screen;

import com.brinobex.presentation.mobile.activity.OrderChargeCardActivity;

import app.di.component.SimpleBuilder;

/**
 * The order-charge-card screen's component; it hands out the factory of the injector that fills
 * OrderChargeCardActivity's injected fields.
 */
public interface OrderChargeCardComponent {

    Factory getSubcomponent();

    /**
     * The builder is typed only by the component, with no module type.
     */
    interface Builder extends SimpleBuilder<OrderChargeCardComponent> {
    }

    interface Factory {
        /**
         * Each injector is obtained through this call, not directly from the component.
         */
        Injector inflate();
    }

    /**
     * Fills OrderChargeCardActivity's injected fields.
     */
    interface Injector {
        void inject(OrderChargeCardActivity activity);
    }
}
