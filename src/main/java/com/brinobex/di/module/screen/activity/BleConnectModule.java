package com.brinobex.di.module.screen.activity;

import app.di.module.ModuleTemplate;

/**
 * Module of the Bluetooth connection flow's component; it carries no state of its own.
 */
public final class BleConnectModule extends ModuleTemplate {
}
