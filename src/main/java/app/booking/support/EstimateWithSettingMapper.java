/*
 * Turns one combination of optional primary vehicle, range values and estimated-price setting into
 * a single Estimate for the connector it was built with. It either asks the repository's estimate
 * session for a price on the repository's worker scheduler or answers at once with
 * Estimate.Pending. EstimatesBuilder uses it inside flatMapSingle, so it runs once per combined
 * emission.
 */
package app.booking.support;

import app.charging.session.CheckState;
import app.charging.session.Connector;
import app.charging.session.Estimate;
import app.charging.session.MyVehicle;
import app.charging.session.RangeValues;
import app.optional.Optional;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

import kotlin.Triple;

public final class EstimateWithSettingMapper<T, R> implements Function<Triple<? extends Optional<? extends MyVehicle>, ? extends RangeValues, ? extends CheckState>, Single<Estimate>> {
    public final EstimatesRepository repository;
    public final Connector connector;

    public EstimateWithSettingMapper(EstimatesRepository repository, Connector connector) {
        this.repository = repository;
        this.connector = connector;
    }

    @Override
    public Single<Estimate> apply(Triple<? extends Optional<? extends MyVehicle>, ? extends RangeValues, ? extends CheckState> f) {
        Single<Estimate> estimates;
        Triple<? extends Optional<? extends MyVehicle>, ? extends RangeValues, ? extends CheckState> triple = f;
        Optional<? extends MyVehicle> vehicle = (Optional) triple.getFirst();
        RangeValues range = (RangeValues) triple.getSecond();
        CheckState settingEstimatedPrice = (CheckState) triple.getThird();
        // estimates are only requested when the setting is enabled and checked and a primary vehicle exists
        if (settingEstimatedPrice instanceof CheckState.Enabled) {
            if (!((CheckState.Enabled) settingEstimatedPrice).checked || !(vehicle instanceof Optional.Some)) {
                // The same Pending value answers both an unchecked setting and an absent vehicle.
                Estimate.Pending noPrimaryVehicle = Estimate.Pending.INSTANCE;
                estimates = new SingleJust<>(noPrimaryVehicle);
            } else {
                // subscribeOn makes the session request start on the worker scheduler when
                // flatMapSingle subscribes to it.
                estimates = repository.estimateSession.estimate(connector, (MyVehicle) ((Optional.Some) vehicle).value, range).subscribeOn(repository.worker);
            }
        } else {
            // Any CheckState other than Enabled also yields Pending, without calling the session.
            Estimate.Pending noPrimaryVehicle = Estimate.Pending.INSTANCE;
            estimates = new SingleJust<>(noPrimaryVehicle);
        }
        return estimates;
    }
}
