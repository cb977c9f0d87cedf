/*
 * Hands out the search country injector builder; its own Builder is a SimpleBuilder.
 */
package app.di.subcomponents;

import com.brinobex.di.component.screen.SearchCountryComponent;
import app.di.component.SimpleBuilder;

public interface StationComponent {
	SearchCountryComponent.Injector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<StationComponent> {
	}
}
