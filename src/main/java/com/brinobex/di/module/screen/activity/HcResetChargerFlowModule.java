package com.brinobex.di.module.screen.activity;

import app.di.module.ModuleTemplate;

/**
 * Module of the charger reset flow's component; it carries no state of its own.
 */
public final class HcResetChargerFlowModule extends ModuleTemplate {
}
