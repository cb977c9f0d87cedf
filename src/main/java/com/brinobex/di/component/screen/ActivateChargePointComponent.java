/*
 * Injection here takes two builds: the outer component, built with a GalriZoModule, yields an
 * Injector.Builder, and only the Injector that builder makes fills the activity, so callers build,
 * take injectorBuilder, build again, then inject.
 */
package com.brinobex.di.component.screen;

import com.brinobex.presentation.hc.activate_cp.ActivateChargePointFlowActivity;
import com.brinobex.di.module.screen.activity.GalriZoModule;

import app.di.component.ModuleBuilder;
import app.di.component.SimpleBuilder;

/**
 * The component of the charge point activation flow: built with its GalriZoModule, it hands out the builder of the injector that
 * fills ActivateChargePointFlowActivity's injected fields.
 */
public interface ActivateChargePointComponent {

    Injector.Builder injectorBuilder();

    interface Builder extends ModuleBuilder<ActivateChargePointComponent, GalriZoModule> {
    }

    /**
     * Fills ActivateChargePointFlowActivity's injected fields.
     */
    interface Injector {

        void inject(ActivateChargePointFlowActivity activity);

        /**
         * Declares no inputs of its own, so the injector draws on the enclosing component.
         */
        interface Builder extends SimpleBuilder<Injector> {
        }
    }
}
