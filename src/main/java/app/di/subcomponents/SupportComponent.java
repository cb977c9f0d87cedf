/*
 * Hands out the session history filters activity's injector builder; its own Builder is a
 * SimpleBuilder.
 */
package app.di.subcomponents;

import com.brinobex.presentation.mobile.activity.SessionHistoryFiltersActivity;
import app.di.component.SimpleBuilder;

public interface SupportComponent {
	SessionHistoryFiltersActivity.Injector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<SupportComponent> {
	}
}
