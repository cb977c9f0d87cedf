/*
 * Injection of the charger reset flow takes two builds: the component's builder gets the
 * HcResetChargerFlowModule, activityComponentBuilder then yields the Injector's builder, and the
 * Injector built from it fills the activity.
 */
package com.brinobex.di.component.screen;

import com.brinobex.presentation.hc.cp_management.reset_charger.HcResetChargerFlowActivity;
import com.brinobex.di.module.screen.activity.HcResetChargerFlowModule;

import app.di.component.ModuleBuilder;
import app.di.component.SimpleBuilder;

/**
 * The component of the charger reset flow: built with its HcResetChargerFlowModule, it hands out the builder of the injector that
 * fills HcResetChargerFlowActivity's injected fields.
 */
public interface HcResetChargerFlowComponent {

    /**
     * Gives the Injector.Builder declared below; call it on a built component.
     */
    Injector.Builder activityComponentBuilder();

    interface Builder extends ModuleBuilder<HcResetChargerFlowComponent, HcResetChargerFlowModule> {
    }

    /**
     * Fills HcResetChargerFlowActivity's injected fields.
     */
    interface Injector {

        void inject(HcResetChargerFlowActivity activity);

        interface Builder extends SimpleBuilder<Injector> {
        }
    }
}
