/*
 * The firmware transmit flow's component: its builder takes a CardModule through module, and
 * activityBuilder returns the builder of TransmitFirmwareUpdateInjector, which does the injecting.
 */
package com.brinobex.di.component.screen;

import com.brinobex.di.modules.presentation.screen.CardModule;

import app.di.activity.TransmitFirmwareUpdateInjector;
import app.di.component.SimpleBuilder;

/**
 * The component of the firmware transmit flow: built with its CardModule, it hands out the builder
 * of the injector that fills TransmitFirmwareUpdateFlowActivity's injected fields.
 */
public interface TransmitFirmwareUpdateComponent {

    TransmitFirmwareUpdateInjector.Builder activityBuilder();

    interface Builder extends SimpleBuilder<TransmitFirmwareUpdateComponent> {

        /**
         * Returns the same builder type, so the call chains into build.
         */
        Builder module(CardModule module);
    }
}
