/*
 * Turns a pair of optional primary vehicle and range values into one Estimate for the connector it
 * was built with. EstimatesRepository.getEstimates uses it inside flatMapSingle, so it runs once
 * per combined emission.
 */
package app.booking.support;

import app.charging.session.Connector;
import app.charging.session.Estimate;
import app.charging.session.MyVehicle;
import app.charging.session.RangeValues;
import app.optional.Optional;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

import kotlin.Pair;

public final class VehicleRangeEstimateMapper<T, R> implements Function<Pair<? extends Optional<? extends MyVehicle>, ? extends RangeValues>, Single<Estimate>> {
    public final EstimatesRepository repository;
    public final Connector connector;

    public VehicleRangeEstimateMapper(EstimatesRepository repository, Connector connector) {
        this.repository = repository;
        this.connector = connector;
    }

    @Override
    public Single<Estimate> apply(Pair<? extends Optional<? extends MyVehicle>, ? extends RangeValues> p) {
        Single<Estimate> estimates;
        Pair<? extends Optional<? extends MyVehicle>, ? extends RangeValues> pair = p;
        Optional<? extends MyVehicle> vehicle = (Optional) pair.getFirst();
        RangeValues range = (RangeValues) pair.getSecond();
        // Any Optional other than Some answers at once with Pending and makes no session request.
        if (!(vehicle instanceof Optional.Some)) {
            Estimate.Pending noPrimaryVehicle = Estimate.Pending.INSTANCE;
            estimates = new SingleJust<>(noPrimaryVehicle);
        } else {
            // The session request for this connector, vehicle and range is subscribed on the
            // repository's worker scheduler.
            estimates = repository.estimateSession.estimate(connector, (MyVehicle) ((Optional.Some) vehicle).value, range).subscribeOn(repository.worker);
        }
        return estimates;
    }
}
