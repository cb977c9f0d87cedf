/*
 * Wraps each RangeValues in a new MapState; the single shared instance holds no state.
 */
package app.charging2;

import app.charging.session.RangeValues;
import app.map.bounds.MapState;
import io.reactivex.functions.Function;

public final class RangeValuesMapper<T, R> implements Function {
    public static final RangeValuesMapper INSTANCE = new RangeValuesMapper<>();

    @Override
    public final Object apply(Object obj) {
        RangeValues rangeValues = (RangeValues) obj;
        x1.m.b.i.d(rangeValues, "it");
        return new MapState(rangeValues);
    }
}
