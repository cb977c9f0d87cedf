package app.di.subcomponents;

import app.di.activity.ActiveSessionInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.DashboardModule;

/**
 * Hands out the builder for the active session injector; built with a DashboardModule.
 */
public interface DashboardComponent {
	ActiveSessionInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<DashboardComponent, DashboardModule> {
	}
}
