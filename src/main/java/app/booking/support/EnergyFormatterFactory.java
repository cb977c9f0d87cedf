/*
 * Builds a new EnergyFormatter on every get call, fetching Resources from resourcesProvider at
 * that moment rather than at construction.
 */
package app.booking.support;

import android.content.res.Resources;

public final class EnergyFormatterFactory implements w1.a.a {

    @Override
    public EnergyFormatter get() {
        return new EnergyFormatter((Resources)this.resourcesProvider.get());
    }

    public EnergyFormatterFactory(final w1.a.a<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public final w1.a.a<Resources> resourcesProvider;
}
