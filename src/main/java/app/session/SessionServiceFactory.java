/*
 * Supplies EvseIdByQrCodeImpl instances for dependency injection from providers of the session
 * repository, the vehicle stream and the subscription guard.
 */
package app.session;

import app.domain.subscription.EvseRepository;
import app.account.VehicleStream;
import app.guard.SubscriptionGuard;

import javax.inject.Provider;

public final class SessionServiceFactory implements Provider {
    public final Provider<SubscriptionGuard> checkThreadProvider;
    public final Provider<EvseRepository> sessionRepositoryProvider;
    public final Provider<VehicleStream> vehicleStreamProvider;

    public SessionServiceFactory(Provider<EvseRepository> sessionRepositoryProvider, Provider<VehicleStream> vehicleStreamProvider, Provider<SubscriptionGuard> checkThreadProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.vehicleStreamProvider = vehicleStreamProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        // Each get creates a new instance and queries every provider again, so sharing depends on
        // how those providers are scoped.
        return new EvseIdByQrCodeImpl((EvseRepository) this.sessionRepositoryProvider.get(), (VehicleStream) this.vehicleStreamProvider.get(), (SubscriptionGuard) this.checkThreadProvider.get());
    }
}
