/*
 * Supplies GetLocation instances built from three providers.
 */
package app.session;

import app.account.VehicleStream;
import app.repository.LocationRepository;
import app.guard.SubscriptionGuard;

public final class GetLocationProvider implements w1.a.a {
    public final w1.a.a<LocationRepository> locationRepositoryProvider;
    public final w1.a.a<VehicleStream> selectedMspProvider;
    public final w1.a.a<SubscriptionGuard> checkThreadProvider;

    public GetLocationProvider(w1.a.a<LocationRepository> locationRepositoryProvider, w1.a.a<VehicleStream> selectedMspProvider, w1.a.a<SubscriptionGuard> checkThreadProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.selectedMspProvider = selectedMspProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    /**
     * Each call pulls fresh values from the location repository, selected-provider stream and
     * guard providers and constructs a new GetLocation. This class never stores the result, so
     * each caller gets its own instance.
     */
    @Override
    public Object get() {
        return new GetLocation(this.locationRepositoryProvider.get(), this.selectedMspProvider.get(), this.checkThreadProvider.get());
    }
}
