/*
 * Provider that builds a new TokenLocalStore on each get() call, taking SharedPreferences and Gson
 * from their providers every time, so separate calls give separate instances and separate relays.
 */
package app.charging.repository.impl;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class TokenLocalStoreFactory implements Provider {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<Gson> gsonProvider;

    @Override
    public Object get() {
        return new TokenLocalStore(preferencesProvider.get(), gsonProvider.get());
    }

    public TokenLocalStoreFactory(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }
}
