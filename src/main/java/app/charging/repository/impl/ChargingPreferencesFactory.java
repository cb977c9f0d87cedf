/*
 * Builds a new ChargingPreferencesImpl on every get call from two SharedPreferences providers, one
 * for plain user preferences and one for encrypted ones. Both providers are resolved at each get,
 * not when the factory is created.
 */
package app.charging.repository.impl;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ChargingPreferencesFactory implements Provider {
    public final Provider<SharedPreferences> encryptedUserPrefsProvider;
    public final Provider<SharedPreferences> userPrefsProvider;

    public ChargingPreferencesFactory(Provider<SharedPreferences> userPrefsProvider, Provider<SharedPreferences> encryptedUserPrefsProvider) {
        this.userPrefsProvider = userPrefsProvider;
        this.encryptedUserPrefsProvider = encryptedUserPrefsProvider;
    }

    @Override
    public Object get() {
        // Argument order matters: the plain preferences come first and the encrypted ones second.
        return new ChargingPreferencesImpl(this.userPrefsProvider.get(), this.encryptedUserPrefsProvider.get());
    }
}
