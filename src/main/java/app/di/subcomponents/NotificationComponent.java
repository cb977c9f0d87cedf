package app.di.subcomponents;

import app.di.activity.DownloadFirmwareUpdateInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.NotificationModule;

/**
 * Hands out the download firmware update injector builder; its builder takes a NotificationModule.
 */
public interface NotificationComponent {
	DownloadFirmwareUpdateInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<NotificationComponent, NotificationModule> {
	}
}
