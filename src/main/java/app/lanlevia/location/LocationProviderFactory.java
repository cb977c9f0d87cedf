/*
 * Makes a new LocationProvider on each get() call from the current values of its two w1.a.a
 * fields; no instance is kept.
 */
package app.lanlevia.location;

import app.account.RangeSource;
import app.time.duration.AvaId;

public final class LocationProviderFactory implements w1.a.a {

    public final w1.a.a<app.account.RangeSource> getLocationProvider;
    public final w1.a.a<AvaId> locationIdProvider;

    public LocationProviderFactory(w1.a.a<RangeSource> getLocationProvider, w1.a.a<app.time.duration.AvaId> locationIdProvider) {
        this.getLocationProvider = getLocationProvider;
        this.locationIdProvider = locationIdProvider;
    }

    @Override
    public Object get() {
        return new LocationProvider(getLocationProvider.get(), locationIdProvider.get());
    }
}
