package app.charging2;

import app.charging.session.RangeValues;
import app.map.bounds.MapState;

/**
 * Wraps range values in a map state without changing them.
 */
public final class RangeValuesMapper<T, R> implements v1.c.h0.k {
    public static final RangeValuesMapper INSTANCE = new RangeValuesMapper<>();

    @Override
    public final Object apply(Object obj) {
        RangeValues rangeValues = (RangeValues) obj;
        x1.m.b.i.d(rangeValues, "it");
        return new MapState(rangeValues);
    }
}
