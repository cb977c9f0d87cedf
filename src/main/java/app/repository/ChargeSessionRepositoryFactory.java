/*
 * Creates a new ChargeSessionRepository on each get() call from a charging settings store, a
 * location API and a cards change source. Each one is taken fresh from its injected provider.
 * Nothing is cached, so repeated calls can give distinct repositories.
 */
package app.repository;

import app.charging.repository.ChargingSettingsStore;
import app.account.CardsChangeSource;
import app.backend.api.LocationApi;

import javax.inject.Provider;

public final class ChargeSessionRepositoryFactory implements Provider {
  public final Provider<ChargingSettingsStore> sessionProvider;
  public final Provider<LocationApi> preferencesProvider;
  public final Provider<CardsChangeSource> clientProvider;

  public ChargeSessionRepositoryFactory(Provider<ChargingSettingsStore> sessionProvider, Provider<LocationApi> preferencesProvider, Provider<CardsChangeSource> clientProvider) {
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.clientProvider = clientProvider;
  }

  @Override 
  public Object get() {
    // The arguments follow the order settings store, location API, cards change source.
    return new ChargeSessionRepository(this.sessionProvider.get(), this.preferencesProvider.get(), this.clientProvider.get());
  }
}
