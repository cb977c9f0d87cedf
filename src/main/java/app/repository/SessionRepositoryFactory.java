/*
 * Builds a new ChargePointConfigurationRepositoryImpl on every get call, and takes each of its
 * five dependencies from its own provider at that moment.
 */
package app.repository;

import android.content.SharedPreferences;
import app.charging.dao.ChargePointTokenDaoBase;
import app.charging.repository.ChargingPreferencesRepository;
import app.load.response.Logger;

public final class SessionRepositoryFactory implements w1.a.a<ChargePointConfigurationRepositoryImpl> {
    /**
     * Whatever its name suggests, this provider supplies the Logger, which becomes the first
     * constructor argument.
     */
    public final w1.a.a<Logger> apiProvider;
    public final w1.a.a<ChargingPreferencesRepository> storeProvider;
    public final w1.a.a<ChargePointTokenDaoBase> entityStoreProvider;
    public final w1.a.a<SharedPreferences> preferencesProvider;
    public final w1.a.a<com.google.gson.Gson> gsonProvider;

    public SessionRepositoryFactory(w1.a.a<Logger> errorReporter, w1.a.a<ChargingPreferencesRepository> store, w1.a.a<ChargePointTokenDaoBase> entityStore, w1.a.a<SharedPreferences> preferences, w1.a.a<com.google.gson.Gson> gson) {
        this.apiProvider = errorReporter;
        this.storeProvider = store;
        this.entityStoreProvider = entityStore;
        this.preferencesProvider = preferences;
        this.gsonProvider = gson;
    }

    @Override
    public ChargePointConfigurationRepositoryImpl get() {
        // The arguments must follow the repository constructor's order: logger, charging
        // preferences store, token DAO, shared preferences, Gson.
        return new ChargePointConfigurationRepositoryImpl(this.apiProvider.get(), this.storeProvider.get(), this.entityStoreProvider.get(), this.preferencesProvider.get(), this.gsonProvider.get());
    }
}
