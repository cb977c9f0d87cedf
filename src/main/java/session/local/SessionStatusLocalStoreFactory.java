/*
 * Builds a SessionStatusLocalStore from injected Gson and preferences providers; each get call
 * fetches both again and returns a new store. A null from either provider makes the constructor
 * throw.
 */
package session.local;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class SessionStatusLocalStoreFactory implements Provider {
    public final Provider<Gson> gsonProvider;
    public final Provider<SharedPreferences> prefsProvider;

    public SessionStatusLocalStoreFactory(Provider<Gson> gsonProvider, Provider<SharedPreferences> prefsProvider) {
        this.gsonProvider = gsonProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Gson gson = this.gsonProvider.get();
        SharedPreferences sharedPreferences = this.prefsProvider.get();
        return new SessionStatusLocalStore(gson, sharedPreferences);
    }
}
