/*
 * Builds AppPreferencesRepository instances for dependency injection. Each get() call asks the
 * three providers for a place store, an activity store and the SharedPreferences, and passes them
 * to the constructor in that order. No instance is cached here, so every call yields a new
 * repository, sharing dependencies only if the providers hand back the same objects.
 */
package app.repository;

import android.content.SharedPreferences;

import app.charging.repository.ConnectorStore;
import app.charging.repository.PlaceSearchStore;

import javax.inject.Provider;

public final class AppPreferencesRepositoryFactory implements Provider<AppPreferencesRepository> {
    public final Provider<PlaceSearchStore> placeStoreProvider;
    public final Provider<ConnectorStore> activityStoreProvider;
    public final Provider<SharedPreferences> prefsProvider;

    @Override
    public final AppPreferencesRepository get() {
        return new AppPreferencesRepository(this.placeStoreProvider.get(), this.activityStoreProvider.get(), this.prefsProvider.get());
    }

    /**
     * The only constructor
     */
    public AppPreferencesRepositoryFactory(Provider<PlaceSearchStore> placeStoreProvider, Provider<ConnectorStore> activityStoreProvider, Provider<SharedPreferences> prefsProvider) {
        this.placeStoreProvider = placeStoreProvider;
        this.activityStoreProvider = activityStoreProvider;
        this.prefsProvider = prefsProvider;
    }
}
