/*
 * The add-token flow's activity is injected through two builders: first the component's, which
 * takes the HcAddChargeTokenModule, then the one injectorBuilder returns, whose Injector fills the
 * activity; inject is reachable only after both builds.
 */
package com.brinobex.di.component.screen;

import com.brinobex.presentation.hc.add_token.HcAddChargeTokenFlowActivity;
import com.brinobex.di.module.screen.activity.HcAddChargeTokenModule;

import app.di.component.ModuleBuilder;
import app.di.component.SimpleBuilder;

/**
 * The component of the add charge token flow: built with its HcAddChargeTokenModule, it hands out the builder of the injector that
 * fills HcAddChargeTokenFlowActivity's injected fields.
 */
public interface HcAddChargeTokenFlowComponent {

    Injector.Builder injectorBuilder();

    interface Builder extends ModuleBuilder<HcAddChargeTokenFlowComponent, HcAddChargeTokenModule> {
    }

    /**
     * Fills HcAddChargeTokenFlowActivity's injected fields.
     */
    interface Injector {

        void inject(HcAddChargeTokenFlowActivity activity);

        /**
         * Declares no setters of its own, so the component supplies everything.
         */
        interface Builder extends SimpleBuilder<Injector> {
        }
    }
}
