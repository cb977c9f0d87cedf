package com.brinobex.di.module.screen.activity;

import app.di.module.ModuleTemplate;

/**
 * Module of the charge point activation flow's component; it carries no state of its own.
 */
public final class GalriZoModule extends ModuleTemplate {
}
