/*
 * Builds an EvseLocationProvider from the two w1.a.a fields each time get() is called.
 */
package app.lanlevia.location;

import app.account.DeliveryOptions;
import app.time.duration.EvseId;

public final class EvseLocationProviderFactory implements w1.a.a {

    public final w1.a.a<DeliveryOptions> getLocationByEvseIdProvider;
    public final w1.a.a<EvseId> evseIdProvider;

    public EvseLocationProviderFactory(w1.a.a<DeliveryOptions> getLocationByEvseIdProvider, w1.a.a<EvseId> evseIdProvider) {
        this.getLocationByEvseIdProvider = getLocationByEvseIdProvider;
        this.evseIdProvider = evseIdProvider;
    }

    @Override
    public Object get() {
        // Both fields are read on every call, and a new provider is made each time; nothing is
        // cached here.
        return new EvseLocationProvider(getLocationByEvseIdProvider.get(), evseIdProvider.get());
    }
}
