package app.business.details;

import app.charging.flow.LocationState;
import app.charging.session.Coordinate;
import app.time.duration.Millis;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * For each user location, the favourites for the poll interval are observed and mapped to a
 * loaded state.
 */
public final class LocationChargersMapper<T, R> implements Function {
    public final EvseMapViewModel viewModel;
    public final Millis millis;

    @Override
    public Object apply(Object o1) {
        Coordinate userLocation = (Coordinate) o1;
        // The poll interval is read when each location arrives, not tracked afterwards.
        Observable observable = viewModel.getFavourites.stream(millis.value());
        // Ids are published before mapping; Absent is the initial value.
        return observable.doOnNext(new ChargeIdsConsumer<>(this))
                .map(new ChargeListMapper<>(userLocation))
                .startWith(LocationState.Absent.INSTANCE);
    }

    public LocationChargersMapper(EvseMapViewModel viewModel, Millis millis) {
        this.viewModel = viewModel;
        this.millis = millis;
    }
}
