/*
 * Hands out the new alert injector builder; its own Builder is a SimpleBuilder.
 */
package app.di.subcomponents;

import app.di.activity.NewAlertInjector;
import app.di.component.SimpleBuilder;

public interface SearchComponent {
	NewAlertInjector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<SearchComponent> {
	}
}
