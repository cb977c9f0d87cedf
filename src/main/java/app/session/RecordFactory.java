/*
 * Builds a new MarkersImpl on each get() call, resolving the location data source, vehicle stream
 * and subscription guard providers at that moment. Nothing is created or cached at construction.
 */
package app.session;

import app.account.VehicleStream;
import app.guard.SubscriptionGuard;
import app.subscription.countries.LocationDataSource;
import javax.inject.Provider;

/**
 * Creates {@link MarkersImpl} instances.
 */
public final class RecordFactory implements Provider {
    public final Provider<LocationDataSource> sourceRepository;
    public final Provider<VehicleStream> vehicleStream;
    public final Provider<SubscriptionGuard> checkThread;

    public RecordFactory(Provider<LocationDataSource> sourceRepository, Provider<VehicleStream> vehicleStream,
            Provider<SubscriptionGuard> checkThread) {
        this.sourceRepository = sourceRepository;
        this.vehicleStream = vehicleStream;
        this.checkThread = checkThread;
    }

    @Override
    public Object get() {
        // Arguments follow the MarkersImpl constructor order: source, then vehicles, then guard.
        return new MarkersImpl(sourceRepository.get(), vehicleStream.get(), checkThread.get());
    }
}
