package app.di.subcomponents;

import app.di.activity.SettingsInjector;
import app.di.component.SimpleBuilder;

/**
 * Hands out the settings injector builder; needs no module to build.
 */
public interface RegistrationComponent {
	SettingsInjector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<RegistrationComponent> {
	}
}
