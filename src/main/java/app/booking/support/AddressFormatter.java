/*
 * Wraps an address string and its distance into a CpAddressItem, turning each emitted Distance
 * into display text through DistanceFormatKt with the Resources given at construction.
 */
package app.booking.support;

import android.content.res.Resources;

import app.business.items.CpAddressItem;
import app.charging.model.Distance;
import app.charging.model.DistanceFormatKt;
import io.reactivex.functions.Function;

public final class AddressFormatter {

    public final CpAddressItem formatAddress(final String address, final io.reactivex.Single<Distance> distance) {
        x1.m.b.i.d(address, "address");
        x1.m.b.i.d(distance, "distance");
        // Mapping the Single subscribes to nothing; the formatting below runs on each subscription
        // to the resulting Single, using the resources field.
        return new CpAddressItem(address, distance.map(new Function() {
            @Override
            public Object apply(final Object o) {
                Distance it = (Distance) o;
                x1.m.b.i.d(it, "it");

                return DistanceFormatKt.formatDistance(resources, it);
            }
        }));
    }

    public AddressFormatter(final Resources res) {
        x1.m.b.i.d(res, "res");

        this.resources = res;
    }

    public final Resources resources;
}
