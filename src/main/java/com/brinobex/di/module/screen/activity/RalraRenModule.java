package com.brinobex.di.module.screen.activity;

import app.di.module.ModuleTemplate;

/**
 * Module of the cable lock flow's component; it carries no state of its own.
 */
public final class RalraRenModule extends ModuleTemplate {
}
