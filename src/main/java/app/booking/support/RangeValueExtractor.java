/*
 * Maps a MapState to its RangeValues state field; EstimatesBuilder applies it to the map-state
 * stream for each connector group.
 */
package app.booking.support;

import app.map.bounds.MapState;
import app.charging.session.RangeValues;

import io.reactivex.functions.Function;

public final class RangeValueExtractor<T, R> implements Function<MapState, RangeValues> {
    public static final RangeValueExtractor INSTANCE = new RangeValueExtractor<>();

    @Override
    public RangeValues apply(MapState it) {
        MapState it2 = it;
        return it2.state;
    }
}
