package app.charging.ui;

import app.business.items.LocationListItem;

/**
 * Maps a list item to its uid in the same way as ClickUidMapper; kept for navigate clicks.
 */
public final class NavigateUidMapper<T, R> implements v1.c.h0.k {
    public static final NavigateUidMapper INSTANCE = new NavigateUidMapper<>();

    @Override
    public Object apply(Object obj) {
        LocationListItem locationListItem = (LocationListItem) obj;
        x1.m.b.i.d(locationListItem, "it");
        return locationListItem.locationId;
    }
}
