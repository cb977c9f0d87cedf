package app.business.details;

import app.charging.flow.LocationState;
import app.charging.session.Coordinate;
import app.location.LocationRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * For each user location, the favourites for the current selection are observed and mapped to a
 * loaded state.
 */
public final class LocationChargersMapper<T, R> implements Function {
    public final ChargersViewModel viewModel;
    public final LocationRepository locationRepository;

    @Override
    public Object apply(Object o1) {
        Coordinate userLocation = (Coordinate) o1;
        // The selection is read when each location arrives, not tracked afterwards.
        Observable observable = viewModel.favourites.observe(locationRepository.getSelection());
        // Ids are published before mapping; d0 gives Absent as the initial value.
        return observable.doOnNext(new ChargeIdsConsumer<>(this))
                .map(new ChargeListMapper<>(userLocation))
                .d0(LocationState.Absent.INSTANCE);
    }

    public LocationChargersMapper(ChargersViewModel viewModel, LocationRepository locationRepository) {
        this.viewModel = viewModel;
        this.locationRepository = locationRepository;
    }
}
