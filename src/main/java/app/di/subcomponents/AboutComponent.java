package app.di.subcomponents;

import app.di.activity.HcCreateEditScheduleInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.AboutModule;

/**
 * Hands out the create/edit schedule injector builder; its builder takes an AboutModule.
 */
public interface AboutComponent {
	HcCreateEditScheduleInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<AboutComponent, AboutModule> {
	}
}
