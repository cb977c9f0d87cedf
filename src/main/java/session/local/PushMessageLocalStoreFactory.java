/*
 * Builds a PushMessageLocalStore from an injected Gson; each get call makes a new store with its
 * own relays.
 */
package session.local;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class PushMessageLocalStoreFactory implements Provider {
    public final Provider<Gson> gsonProvider;

    public PushMessageLocalStoreFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Gson gson = this.gsonProvider.get();
        return new PushMessageLocalStore(gson);
    }
}
