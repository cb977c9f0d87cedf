/*
 * Hands out the settings activity's injector builder; its own Builder is a SimpleBuilder.
 */
package app.di.subcomponents;

import com.brinobex.presentation.mobile.activity.SettingsActivity;
import app.di.component.SimpleBuilder;

public interface RegistrationComponent {
	SettingsActivity.Injector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<RegistrationComponent> {
	}
}
