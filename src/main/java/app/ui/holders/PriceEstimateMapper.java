/*
 * Maps each RangeValues to a new MapState that wraps it. Any other input type fails the cast with
 * ClassCastException.
 */
package app.ui.holders;

import app.charging.session.RangeValues;
import app.map.bounds.MapState;

import io.reactivex.functions.Function;

public class PriceEstimateMapper implements Function {

    public PriceEstimateMapper(PriceRangeHolder priceRangeHolder) {

    }

    @Override
    public Object apply(Object o) {
        RangeValues range = (RangeValues) o;
        return new MapState(range);
    }
}
