/*
 * A javax.inject Provider that creates a new SessionHistoryRepository on each get(). It pulls each
 * of the four constructor arguments from its own provider at that moment.
 */
package app.repository;

import android.content.Context;

import app.charging.repository.ChargerInfoStore;
import app.backend.mapping.CurrencyAddress;
import app.backend.api2.SessionHistoryApi;

import javax.inject.Provider;

public final class DependencyFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<SessionHistoryApi> localStoreProvider;
    public final Provider<ChargerInfoStore> settingsProvider;
    public final Provider<CurrencyAddress> storeProvider;

    public DependencyFactory(Provider<Context> contextProvider, Provider<SessionHistoryApi> localStoreProvider, Provider<ChargerInfoStore> settingsProvider, Provider<CurrencyAddress> storeProvider) {
        this.contextProvider = contextProvider;
        this.localStoreProvider = localStoreProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        // Each provider is asked again on every call, so whether instances are shared depends on
        // those providers. The arguments go in the repository constructor's order.
        return new SessionHistoryRepository(this.contextProvider.get(), this.localStoreProvider.get(), this.settingsProvider.get(), this.storeProvider.get());
    }
}
