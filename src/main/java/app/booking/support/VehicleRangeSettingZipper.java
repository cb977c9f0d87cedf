/*
 * Combiner for combineLatest in EstimatesBuilder. It packs the latest primary vehicle, range
 * values and estimated-price setting into one Triple, in that order, which
 * EstimateWithSettingMapper then unpacks by position.
 */
package app.booking.support;

import app.charging.session.CheckState;
import app.charging.session.MyVehicle;
import app.charging.session.RangeValues;
import app.optional.Optional;

import io.reactivex.functions.Function3;

import kotlin.Triple;

public final class VehicleRangeSettingZipper<T1, T2, T3, R> implements Function3<Optional<? extends MyVehicle>, RangeValues, CheckState, Triple<? extends Optional<? extends MyVehicle>, ? extends RangeValues, ? extends CheckState>> {
    public static final VehicleRangeSettingZipper INSTANCE = new VehicleRangeSettingZipper<>();

    @Override
    public Triple<? extends Optional<? extends MyVehicle>, ? extends RangeValues, ? extends CheckState> apply(Optional<? extends MyVehicle> vehicle, RangeValues range, CheckState estimatedPriceSetting) {
        Optional<? extends MyVehicle> optional = vehicle;
        RangeValues rangeValues = range;
        CheckState it = estimatedPriceSetting;
        // The values are stored as given; no null or state check happens here.
        return new Triple<>(optional, rangeValues, it);
    }
}
