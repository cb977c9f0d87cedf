/*
 * Exposes a profile view, a flag source and an event tracker through getters, plus a nested
 * Builder based on SimpleBuilder.
 */
package app.di.provision;

import app.account.FlagSource;
import app.charging.events.EventTracker;
import app.di.component.SimpleBuilder;
import app.presentation.ProfileView2;

public interface DeviceComponent {
	ProfileView2 getApi();
	FlagSource getConverter();
	EventTracker getConfig();

	interface Builder extends SimpleBuilder<DeviceComponent> {
	}
}
