/*
 * Function reference to EvseMapViewModel.createLocationsStream. Its invoke builds the stream
 * inline: a one-shot user position from the permission check and location stream, switch-mapped
 * through LocationChargersMapper with the poll interval, observed on the view model's worker, and
 * with errors replaced by Unknown.
 */
package app.core.presentation.viewmodel;

import app.business.details.EvseMapViewModel;
import app.business.details.LocationChargersMapper;
import app.charging.flow.LocationState;
import app.charging.session.Coordinate;
import app.time.duration.Millis;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference that builds the favourite locations stream for a given poll interval: the
 * favourites around the user's first known location. The ids of each favourites list are kept in
 * the view model's dates relay, in list order, for a later reorder.
 */
public final class LocationsStreamFunction extends FunctionReferenceImpl implements Function1 {
    public LocationsStreamFunction(EvseMapViewModel evseMapViewModel) {
        // Arity 1, the view model as receiver, and the target's name and signature, which takes a
        // Millis and returns an Observable.
        super(1, evseMapViewModel, EvseMapViewModel.class, "createLocationsStream",
                "createLocationsStream(Lcom/brinobex/domain/type/Millis;)Lio/reactivex/Observable;", 0);
    }

    @Override
    public Observable<LocationState> invoke(Object obj) {
        // An argument that is not a Millis fails this cast.
        Millis millis = (Millis) obj;
        x1.m.b.i.d(millis, "p1");
        // Every collaborator comes from this receiver. firstOrError keeps only the first position,
        // so the mapper runs once per subscription. A location stream that completes without a
        // position becomes an error, and that error then turns into Unknown.
        EvseMapViewModel viewModel = (EvseMapViewModel) this.receiver;
        // Without the location permission the location stream gives its fallback position.
        Observable<Coordinate> center = viewModel.checkPermission.check(1, false)
                .flatMap(granted -> viewModel.getUserLocation.stream(granted).firstOrError())
                .toObservable();
        // For each position the favourites are read anew (LocationChargersMapper): their ids go to
        // the dates relay, the list is paired with the position, and Absent comes first.
        Observable<LocationState> locations = center.switchMap(new LocationChargersMapper<>(viewModel, millis))
                .observeOn(viewModel.worker)
                .onErrorReturnItem(LocationState.Unknown.INSTANCE);
        x1.m.b.i.c(locations, "center.switchMap\u2026orReturnItem(Data.NoData)");
        // Errors never reach the subscriber: any failure in the permission check, the location or
        // the mapper ends the stream with a single Unknown item.
        return locations;
    }
}
