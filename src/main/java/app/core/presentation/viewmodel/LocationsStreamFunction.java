package app.core.presentation.viewmodel;

import java.util.ArrayList;
import java.util.List;

import app.business.details.EvseMapViewModel;
import app.charging.flow.LocationState;
import app.charging.session.Coordinate;
import app.charging.session.EventStream;
import app.time.duration.Millis;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

/**
 * Bound reference that builds the favourite locations stream for a given poll interval: the
 * favourites around the user's first known location. The ids of each favourites list are kept in
 * the view model's dates relay, in list order, for a later reorder.
 */
public final class LocationsStreamFunction extends x1.m.b.h implements Function1 {
    public LocationsStreamFunction(EvseMapViewModel evseMapViewModel) {
        super(1, evseMapViewModel, EvseMapViewModel.class, "createLocationsStream",
                "createLocationsStream(Lcom/brinobex/domain/type/Millis;)Lio/reactivex/Observable;", 0);
    }

    @Override
    public Observable<LocationState> invoke(Object obj) {
        Millis millis = (Millis) obj;
        x1.m.b.i.d(millis, "p1");
        EvseMapViewModel viewModel = (EvseMapViewModel) this.receiver;
        // Without the location permission the location stream gives its fallback position.
        Observable<Coordinate> center = viewModel.checkPermission.check(1, false)
                .flatMap(granted -> viewModel.getUserLocation.stream(granted).firstOrError())
                .toObservable();
        Observable<List<EventStream>> favourites = viewModel.getFavourites.stream(millis.value())
                .doOnNext(list -> {
                    List<Long> ids = new ArrayList<>(list.size());
                    for (EventStream location : list) {
                        ids.add(location.id);
                    }
                    viewModel.dates.accept(ids);
                });
        // Absent comes first, so the list shows its loading state until both sides are known.
        Observable<LocationState> locations = Observable.combineLatest(center, favourites,
                        (Coordinate position, List<EventStream> list) -> (LocationState) new LocationState.Present(position, list))
                .observeOn(viewModel.worker)
                .startWith(LocationState.Absent.INSTANCE)
                .onErrorReturnItem(LocationState.Unknown.INSTANCE);
        x1.m.b.i.c(locations, "Observable.combineLatest\u2026orReturnItem(Data.NoData)");
        return locations;
    }
}
