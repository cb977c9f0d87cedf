/*
 * Injector contract for the firmware transmit activity. Its builder is typed only by the injector
 * itself and takes no module.
 */
package app.di.activity;

import com.brinobex.presentation.hc.update.transmition.TransmitFirmwareUpdateFlowActivity;

import app.di.component.SimpleBuilder;

/**
 * The firmware transmit flow's component: fills TransmitFirmwareUpdateFlowActivity's injected
 * fields.
 */
public interface TransmitFirmwareUpdateInjector {

    void inject(TransmitFirmwareUpdateFlowActivity activity);

    /**
     * Builds the injector without a module.
     */
    interface Builder extends SimpleBuilder<TransmitFirmwareUpdateInjector> {
    }
}
