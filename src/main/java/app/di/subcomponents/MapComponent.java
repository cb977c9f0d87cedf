/*
 * Only exposes the compact session history injector builder and declares no nested Builder.
 */
package app.di.subcomponents;

import com.brinobex.presentation.mobile.activity.CompactSessionHistoryActivity;

public interface MapComponent {
	CompactSessionHistoryActivity.Injector.Builder getSubcomponent();
}
