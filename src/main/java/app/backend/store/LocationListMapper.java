/*
 * Used with flatMap in getLocationByEvseId to reduce a list of locations to one. An empty list
 * fails with ApiError.Unexpected; otherwise the first element is emitted.
 */
package app.backend.store;

import java.util.List;

import app.backend.errors.ApiError;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

public final class LocationListMapper<T, R> implements Function {
    public static final LocationListMapper instance = new LocationListMapper();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        if (list.isEmpty()) {
            // Returns an error Single instead of throwing, because flatMap expects a SingleSource.
            return Single.error(ApiError.Unexpected.INSTANCE);
        }
        // With three matches only the first is kept and the rest are dropped.
        return Single.just(CollectionsKt.first(list));
    }
}
