/*
 * Feedback screen injection runs in order: build the component with a ChargePointFeedbackModule,
 * call getChargePoint for the Injector.Builder, pass the screen's ChargePointFeedbackHolder
 * through plus, build, then inject the activity.
 */
package com.brinobex.di.component.screen;

import com.brinobex.di.module.ui.screen.ChargePointFeedbackModule;
import com.brinobex.presentation.mobile.activity.ChargePointFeedbackActivity;

import app.di.activity2.ChargePointFeedbackHolder;
import app.di.component.ModuleBuilder;
import app.di.component.SimpleBuilder;

/**
 * The charge point feedback screen's component, built with a ChargePointFeedbackModule; it hands
 * out the builder of the injector that takes the screen's ChargePointFeedbackHolder.
 */
public interface ChargePointFeedbackComponent {

    /**
     * Returns the Injector's builder, and the holder must be added to it before build.
     */
    Injector.Builder getChargePoint();

    interface Builder extends ModuleBuilder<ChargePointFeedbackComponent, ChargePointFeedbackModule> {
    }

    /**
     * Fills ChargePointFeedbackActivity's injected fields.
     */
    interface Injector {

        void inject(ChargePointFeedbackActivity activity);

        /**
         * Unlike the other screens' injector builders, this one needs an outside value, the
         * holder.
         */
        interface Builder extends SimpleBuilder<Injector> {

            /** Adds the holder of the activity the injector fills. */
            Builder plus(ChargePointFeedbackHolder holder);
        }
    }
}
