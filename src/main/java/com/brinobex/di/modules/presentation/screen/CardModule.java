package com.brinobex.di.modules.presentation.screen;

import app.di.module.ModuleTemplate;

/**
 * Module of the firmware transmit flow's component; it carries no state of its own.
 */
public final class CardModule extends ModuleTemplate {
}
