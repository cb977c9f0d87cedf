/*
 * Builds a new SessionRepositoryImpl on each get() call. It uses the charger activation API, the
 * optional scheduler provider and the charging preferences repository, each taken from its
 * provider at that call.
 */
package app.repository;

import app.charging.repository.ChargingPreferencesRepository;
import app.backend.api.ChargerActivationApi;
import app.scheduler.SchedulerProvider;
import app.optional.Optional;

import javax.inject.Provider;

public final class SessionStoreFactory implements Provider {
  public final Provider<ChargerActivationApi> sessionStoreProvider;
  public final Provider<Optional<SchedulerProvider>> schedulersProvider;
  public final Provider<ChargingPreferencesRepository> mapperProvider;

  public SessionStoreFactory(Provider<ChargerActivationApi> sessionStoreProvider, Provider<Optional<SchedulerProvider>> schedulersProvider, Provider<ChargingPreferencesRepository> mapperProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.schedulersProvider = schedulersProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override 
  public Object get() {
    // Nothing is cached, so each call returns a distinct repository. The arguments follow the
    // order API, schedulers, preferences.
    return new SessionRepositoryImpl(this.sessionStoreProvider.get(), this.schedulersProvider.get(), this.mapperProvider.get());
  }
}
