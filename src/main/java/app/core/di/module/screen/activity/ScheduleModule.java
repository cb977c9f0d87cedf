package app.core.di.module.screen.activity;

import app.di.module.ModuleTemplate;

/**
 * Module of the create/edit schedule flow's component; it carries no state of its own.
 */
public final class ScheduleModule extends ModuleTemplate {
}
