package app.di.subcomponents;

import app.di.activity.CompactSessionHistoryInjector;

/**
 * Hands out the compact session history injector builder; declares no builder itself.
 */
public interface MapComponent {
	CompactSessionHistoryInjector.Builder getSubcomponent();
}
