/*
 * Hands out the onboarding charge token injector builder; its own Builder is a SimpleBuilder.
 */
package app.di.subcomponents;

import app.di.activity.OnBoardingChargeTokenInjector;
import app.di.component.SimpleBuilder;

public interface FavoritesComponent {
	OnBoardingChargeTokenInjector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<FavoritesComponent> {
	}
}
