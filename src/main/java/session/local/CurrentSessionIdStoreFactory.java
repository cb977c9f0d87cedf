/*
 * Builds a CurrentSessionIdStore from injected preferences; each get call returns a new store over
 * whatever preferences the provider gives.
 */
package session.local;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class CurrentSessionIdStoreFactory implements Provider {
    public final Provider<SharedPreferences> prefsProvider;

    public CurrentSessionIdStoreFactory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        SharedPreferences sharedPreferences = this.prefsProvider.get();
        return new CurrentSessionIdStore(sharedPreferences);
    }
}
