package app.di.subcomponents;

import com.brinobex.presentation.mobile.activity.ActiveSessionActivity;
import app.di.component.ModuleBuilder;
import app.di.activity2.ActiveSessionHolder;

/**
 * Hands out the builder for the active session injector; built with an ActiveSessionHolder.
 */
public interface DashboardComponent {
	ActiveSessionActivity.Injector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<DashboardComponent, ActiveSessionHolder> {
	}
}
