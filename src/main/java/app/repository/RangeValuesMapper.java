/*
 * Converts a stored RangeValuesEntity into the RangeValues model by copying its minimum and
 * maximum in that order, with no check that the minimum does not exceed the maximum.
 */
package app.repository;

import app.charging.session.RangeValues;

import com.brinobex.data.local.model.RangeValuesEntity;

import io.reactivex.functions.Function;

public final class RangeValuesMapper<T, R> implements Function {
    public final static RangeValuesMapper INSTANCE = new RangeValuesMapper<>();

    @Override
    public final Object apply(Object obj) {
        RangeValuesEntity rangeValuesEntity = (RangeValuesEntity) obj;
        return new RangeValues(rangeValuesEntity.getMinimumValue(), rangeValuesEntity.getMaximumValue());
    }
}
