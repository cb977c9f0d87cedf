/*
 * Creates a GetLocationByEvseIdImpl from a LocationDataSource, a VehicleStream and a
 * SubscriptionGuard, each fetched from its provider field.
 */
package app.session;

import app.account.VehicleStream;
import app.guard.SubscriptionGuard;
import app.subscription.countries.LocationDataSource;

public final class GetLocationByEvseIdFactory implements w1.a.a {
  public final w1.a.a<LocationDataSource> locationsProvider;
  public final w1.a.a<VehicleStream> selectedMspProvider;
  public final w1.a.a<SubscriptionGuard> checkThreadProvider;

  public GetLocationByEvseIdFactory(w1.a.a<LocationDataSource> locationsProvider, w1.a.a<VehicleStream> selectedMspProvider, w1.a.a<SubscriptionGuard> checkThreadProvider) {
    this.locationsProvider = locationsProvider;
    this.selectedMspProvider = selectedMspProvider;
    this.checkThreadProvider = checkThreadProvider;
  }

  @Override
  public Object get() {
    // Each call builds a separate instance from freshly fetched dependencies.
    return new GetLocationByEvseIdImpl(locationsProvider.get(), selectedMspProvider.get(), checkThreadProvider.get());
  }
}
