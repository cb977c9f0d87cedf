/*
 * Creates a new SelectedLocationProvider on each get() call, reading a RangeSource and a
 * LocationIdSource from its two w1.a.a fields at that moment.
 */
package app.lanlevia.location;

import app.account.RangeSource;
import app.charging.model.LocationIdSource;

public final class SelectedLocationProviderFactory implements w1.a.a {

    /**
     * Gives the per-location stream source used inside switchMap.
     */
    public final w1.a.a<app.account.RangeSource> getLocationProvider;
    /**
     * Gives the selection source whose ids drive the switching.
     */
    public final w1.a.a<app.charging.model.LocationIdSource> selectedLocationProvider;

    public SelectedLocationProviderFactory(w1.a.a<RangeSource> getLocationProvider, w1.a.a<LocationIdSource> selectedLocationProvider) {
        this.getLocationProvider = getLocationProvider;
        this.selectedLocationProvider = selectedLocationProvider;
    }

    @Override
    public Object get() {
        return new SelectedLocationProvider(getLocationProvider.get(), selectedLocationProvider.get());
    }
}
