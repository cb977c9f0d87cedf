package app.di.subcomponents;

import app.di.activity.SearchCountryInjector;
import app.di.component.SimpleBuilder;

/**
 * Hands out the search country injector builder; needs no module.
 */
public interface StationComponent {
	SearchCountryInjector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<StationComponent> {
	}
}
