/*
 * Builds a ChargePointRepositoryImpl on each get() call from four injected providers: the charger
 * activation API, the charging preferences repository, the charge point serials repository and the
 * optional scheduler provider. Each provider is asked for its value at that moment. No instance is
 * cached, so every call yields a separate repository.
 */
package app.repository;

import app.items.query.ChargePointSerialsRepository;
import app.charging.repository.ChargingPreferencesRepository;
import app.backend.api.ChargerActivationApi;
import app.scheduler.SchedulerProvider;
import app.optional.Optional;

import javax.inject.Provider;

public final class BleTokenRepositoryFactory implements Provider {
  public final Provider<ChargerActivationApi> sessionStoreProvider;
  public final Provider<ChargingPreferencesRepository> sessionProvider;
  public final Provider<ChargePointSerialsRepository> clientProvider;
  public final Provider<Optional<SchedulerProvider>> schedulersProvider;

  public BleTokenRepositoryFactory(Provider<ChargerActivationApi> sessionStoreProvider, Provider<ChargingPreferencesRepository> sessionProvider, Provider<ChargePointSerialsRepository> clientProvider, Provider<Optional<SchedulerProvider>> schedulersProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override 
  public Object get() {
    // The four providers are read only here, when a repository is created, not when the factory is
    // built.
    return new ChargePointRepositoryImpl(this.sessionStoreProvider.get(), this.sessionProvider.get(), this.clientProvider.get(), this.schedulersProvider.get());
  }
}
