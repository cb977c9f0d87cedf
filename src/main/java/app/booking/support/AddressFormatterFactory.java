/*
 * Builds a new AddressFormatter on every get call, fetching Resources from resourcesProvider at
 * that moment rather than at construction.
 */
package app.booking.support;

import android.content.res.Resources;

public final class AddressFormatterFactory implements w1.a.a {

    @Override
    public AddressFormatter get() {
        return new AddressFormatter((Resources)this.resourcesProvider.get());
    }

    public AddressFormatterFactory(final w1.a.a<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public final w1.a.a<Resources> resourcesProvider;
}
