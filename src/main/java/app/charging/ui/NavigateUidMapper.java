/*
 * Stateless RxJava mapper from a LocationListItem to its locationId, shared through INSTANCE;
 * input of any other type fails the cast with ClassCastException.
 */
package app.charging.ui;

import app.business.items.LocationListItem;
import io.reactivex.functions.Function;

public final class NavigateUidMapper<T, R> implements Function {
    public static final NavigateUidMapper INSTANCE = new NavigateUidMapper<>();

    @Override
    public Object apply(Object obj) {
        LocationListItem locationListItem = (LocationListItem) obj;
        x1.m.b.i.d(locationListItem, "it");
        return locationListItem.locationId;
    }
}
