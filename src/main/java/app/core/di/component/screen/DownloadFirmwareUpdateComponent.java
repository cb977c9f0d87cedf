/*
 * Injection contract for the firmware download flow, used in three steps: Builder builds the
 * component from its module, getSubcomponent gives a Factory, and create on that Factory gives the
 * Injector.
 */
package app.core.di.component.screen;

import com.brinobex.presentation.hc.update.download.DownloadFirmwareUpdateFlowActivity;

import app.core.di.module.presentation.firmware.DownloadFirmwareUpdateModule;
import app.di.component.ModuleBuilder;

/**
 * The component of the firmware download flow: built with its DownloadFirmwareUpdateModule, it
 * hands out the factory of the injector that fills DownloadFirmwareUpdateFlowActivity's injected
 * fields.
 */
public interface DownloadFirmwareUpdateComponent {

    Factory getSubcomponent();

    /**
     * The type arguments are the component being built and the module it takes.
     */
    interface Builder extends ModuleBuilder<DownloadFirmwareUpdateComponent, DownloadFirmwareUpdateModule> {
    }

    interface Factory {
        Injector create();
    }

    /**
     * Fills DownloadFirmwareUpdateFlowActivity's injected fields.
     */
    interface Injector {
        /**
         * Call this with the activity once the Injector has been created.
         */
        void inject(DownloadFirmwareUpdateFlowActivity activity);
    }
}
