package app.di.subcomponents;

import app.di.activity.HcCreateEditScheduleInjector;
import app.di.component.ModuleBuilder;
import app.core.di.module.screen.activity.ScheduleModule;

/**
 * Hands out the create/edit schedule injector builder; its builder takes a ScheduleModule.
 */
public interface AboutComponent {
	HcCreateEditScheduleInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<AboutComponent, ScheduleModule> {
	}
}
