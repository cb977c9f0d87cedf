/*
 * The cable lock flow is injected in two steps: a RalraRenModule builds the component, whose
 * activityComponentBuilder yields the builder of the Injector that fills RalraRenFlowActivity.
 */
package com.brinobex.di.component.screen;

import com.brinobex.presentation.hc.cp_management.cable_lock.RalraRenFlowActivity;
import com.brinobex.di.module.screen.activity.RalraRenModule;

import app.di.component.ModuleBuilder;
import app.di.component.SimpleBuilder;

/**
 * The component of the cable lock flow: built with its RalraRenModule, it hands out the builder of the injector that
 * fills RalraRenFlowActivity's injected fields.
 */
public interface RalraRenComponent {

    Injector.Builder activityComponentBuilder();

    interface Builder extends ModuleBuilder<RalraRenComponent, RalraRenModule> {
    }

    /**
     * Fills RalraRenFlowActivity's injected fields.
     */
    interface Injector {

        void inject(RalraRenFlowActivity activity);

        /**
         * Declares no setters, so it builds from the component alone.
         */
        interface Builder extends SimpleBuilder<Injector> {
        }
    }
}
