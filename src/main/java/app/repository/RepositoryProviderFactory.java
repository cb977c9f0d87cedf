/*
 * Builds a ChargePointSerialsRepository from three injected suppliers: the charger activation API,
 * the charging preferences repository and the optional schedulers. The suppliers are kept as
 * given, and each get() reads all three and constructs a new repository.
 */
package app.repository;

import app.backend.api.ChargerActivationApi;
import app.charging.repository.ChargingPreferencesRepository;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

public final class RepositoryProviderFactory implements w1.a.a {
    public final w1.a.a<ChargerActivationApi> chargerActivationApiProvider;
    public final w1.a.a<ChargingPreferencesRepository> chargingPreferencesRepositoryProvider;
    public final w1.a.a<Optional<SchedulerProvider>> schedulersProvider;

    public RepositoryProviderFactory(
            w1.a.a<ChargerActivationApi> chargerActivationApi,
            w1.a.a<ChargingPreferencesRepository> chargingPreferencesRepository,
            w1.a.a<Optional<SchedulerProvider>> schedulers
    ) {
        chargerActivationApiProvider = chargerActivationApi;
        chargingPreferencesRepositoryProvider = chargingPreferencesRepository;
        this.schedulersProvider = schedulers;
    }

    @Override
    public Object get() {
        // Argument order follows ChargePointSerialsRepository's constructor: API, then
        // preferences, then schedulers.
        return new ChargePointSerialsRepository(
                this.chargerActivationApiProvider.get(),
                this.chargingPreferencesRepositoryProvider.get(),
                this.schedulersProvider.get()
        );
    }
}
