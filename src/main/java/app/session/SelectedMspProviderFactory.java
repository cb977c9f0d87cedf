/*
 * Creates a new GetLocations on each get call, supplying the location repository, the
 * VehicleStream source and the SubscriptionGuard. Each source is read again on every call. The
 * field named selectedMspProvider holds the VehicleStream source, the interface SelectedMspImpl
 * implements.
 */
package app.session;

import app.account.VehicleStream;
import app.guard.SubscriptionGuard;
import app.repository.LocationRepository;

public final class SelectedMspProviderFactory implements w1.a.a {

    public final w1.a.a<LocationRepository> locationRepositoryProvider;

    public final w1.a.a<VehicleStream> selectedMspProvider;

    public final w1.a.a<SubscriptionGuard> checkThreadProvider;

    public SelectedMspProviderFactory(w1.a.a<LocationRepository> locationRepositoryProvider, w1.a.a<VehicleStream> selectedMspProvider, w1.a.a<SubscriptionGuard> checkThreadProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.selectedMspProvider = selectedMspProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override // w1.a.a
    public Object get() {
        return new GetLocations(this.locationRepositoryProvider.get(), this.selectedMspProvider.get(), this.checkThreadProvider.get());
    }
}
