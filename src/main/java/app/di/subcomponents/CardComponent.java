/*
 * Hands out the firmware update transmit injector builder; its own Builder takes a CardModule
 * through ModuleBuilder.
 */
package app.di.subcomponents;

import app.di.activity.TransmitFirmwareUpdateInjector;
import app.di.component.ModuleBuilder;
import com.brinobex.di.modules.presentation.screen.CardModule;

public interface CardComponent {
    TransmitFirmwareUpdateInjector.Builder getSubcomponent();

    interface Builder extends ModuleBuilder<CardComponent, CardModule> {
    }
}
