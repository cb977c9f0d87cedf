package app.di.subcomponents;

import app.core.di.component.screen.DownloadFirmwareUpdateComponent;
import app.di.component.ModuleBuilder;
import app.core.di.module.presentation.firmware.DownloadFirmwareUpdateModule;

/**
 * Hands out the download firmware update injector builder; its builder takes a DownloadFirmwareUpdateModule.
 */
public interface NotificationComponent {
	DownloadFirmwareUpdateComponent.Factory getSubcomponent();

	interface Builder extends ModuleBuilder<NotificationComponent, DownloadFirmwareUpdateModule> {
	}
}
