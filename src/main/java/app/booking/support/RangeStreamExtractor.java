/*
 * Maps a MapState to the RangeValues held in its state field; EstimatesRepository.getEstimates
 * applies it to the input stream for each group.
 */
package app.booking.support;

import app.map.bounds.MapState;
import app.charging.session.RangeValues;

import io.reactivex.functions.Function;

public final class RangeStreamExtractor<T, R> implements Function<MapState, RangeValues> {
    public static final RangeStreamExtractor INSTANCE = new RangeStreamExtractor<>();

    @Override
    public RangeValues apply(MapState it) {
        MapState it2 = it;
        return it2.state;
    }
}
