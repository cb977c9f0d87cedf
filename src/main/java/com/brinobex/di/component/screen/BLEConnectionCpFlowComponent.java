/*
 * The Bluetooth connection flow is injected in two builds: a BleConnectModule goes into the
 * component's builder, the component's injectorBuilder makes the Injector, and that Injector's
 * inject fills the activity.
 */
package com.brinobex.di.component.screen;

import com.brinobex.presentation.hc.ble_connection.BLEConnectionCpFlowActivity;
import com.brinobex.di.module.screen.activity.BleConnectModule;

import app.di.component.ModuleBuilder;
import app.di.component.SimpleBuilder;

/**
 * The component of the Bluetooth connection flow: built with its BleConnectModule, it hands out the builder of the injector that
 * fills BLEConnectionCpFlowActivity's injected fields.
 */
public interface BLEConnectionCpFlowComponent {

    Injector.Builder injectorBuilder();

    interface Builder extends ModuleBuilder<BLEConnectionCpFlowComponent, BleConnectModule> {
    }

    /**
     * Fills BLEConnectionCpFlowActivity's injected fields.
     */
    interface Injector {

        void inject(BLEConnectionCpFlowActivity activity);

        /**
         * Adds no setters, so the injector needs nothing beyond what the component holds.
         */
        interface Builder extends SimpleBuilder<Injector> {
        }
    }
}
