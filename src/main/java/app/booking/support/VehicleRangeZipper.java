/*
 * Combiner for combineLatest in EstimatesRepository.getEstimates. It packs the latest optional
 * vehicle and range values into a Pair, vehicle first, as VehicleRangeEstimateMapper expects.
 */
package app.booking.support;

import app.charging.session.MyVehicle;
import app.charging.session.RangeValues;
import app.optional.Optional;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

public final class VehicleRangeZipper<T1, T2, R> implements BiFunction<Optional<? extends MyVehicle>, RangeValues, Pair<? extends Optional<? extends MyVehicle>, ? extends RangeValues>> {
    public static final VehicleRangeZipper INSTANCE = new VehicleRangeZipper<>();

    @Override
    public Pair<? extends Optional<? extends MyVehicle>, ? extends RangeValues> apply(Optional<? extends MyVehicle> vehicle, RangeValues range) {
        Optional<? extends MyVehicle> optional = vehicle;
        RangeValues rangeValues = range;
        // Nothing is filtered or checked here, so every combination reaches the mapper.
        return new Pair<>(optional, rangeValues);
    }
}
