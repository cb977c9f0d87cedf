/*
 * Creates a new ChargePointStatusRepositoryImpl on every get(), passing the SharedPreferences,
 * SubscriptionRelayStore and SubscriptionApi from its three providers in that order. Nothing is
 * cached, so two calls yield two distinct repositories.
 */
package app.repository;

import android.content.SharedPreferences;

import app.backend.api2.SubscriptionApi;
import app.charging.repository.SubscriptionRelayStore;

import javax.inject.Provider;

public final class PreferencesProvider implements Provider {
    public final Provider<SharedPreferences> editorProvider;
    public final Provider<SubscriptionRelayStore> storeProvider;
    public final Provider<SubscriptionApi> tokenProvider;

    public PreferencesProvider(Provider<SharedPreferences> provider, Provider<SubscriptionRelayStore> provider2, Provider<SubscriptionApi> provider3) {
        this.editorProvider = provider;
        this.storeProvider = provider2;
        this.tokenProvider = provider3;
    }

    @Override
    public Object get() {
        return new ChargePointStatusRepositoryImpl(this.editorProvider.get(), this.storeProvider.get(), this.tokenProvider.get());
    }
}
