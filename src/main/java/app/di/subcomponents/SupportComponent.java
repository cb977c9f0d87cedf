package app.di.subcomponents;

import app.di.activity.SessionHistoryFiltersInjector;
import app.di.component.SimpleBuilder;

/**
 * Hands out the session history filters injector builder; needs no module.
 */
public interface SupportComponent {
	SessionHistoryFiltersInjector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<SupportComponent> {
	}
}
