package app.core.di.module.presentation.firmware;

import app.di.module.ModuleTemplate;

/**
 * Module of the firmware download flow's component; it carries no state of its own.
 */
public final class DownloadFirmwareUpdateModule extends ModuleTemplate {
}
