/*
 * Stateless RxJava mapper from a LocationListItem to its locationId, used through the shared
 * INSTANCE; any other input type fails the cast with ClassCastException.
 */
package app.charging.ui;

import app.business.items.LocationListItem;
import io.reactivex.functions.Function;

public final class ClickUidMapper<T, R> implements Function {
    public static final ClickUidMapper INSTANCE = new ClickUidMapper<>();

    @Override
    public Object apply(Object obj) {
        LocationListItem locationListItem = (LocationListItem) obj;
        x1.m.b.i.d(locationListItem, "it");
        return locationListItem.locationId;
    }
}
