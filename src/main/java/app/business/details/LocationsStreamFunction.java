/*
 * Function reference that builds, for a given Millis, the locations stream of the
 * NearbyLocationsPresenter it is bound to. Modes from modeRelay are turned into places and
 * combined with the latest vehicle filter. Each combination is then switched into a
 * SessionChargeLoader stream, and any error ends the stream with LocationState.Unknown.
 */
package app.business.details;

import io.reactivex.Observable;

import app.charging.flow.LocationState;
import app.time.duration.Millis;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LocationsStreamFunction extends FunctionReferenceImpl implements Function1 {
    public LocationsStreamFunction(NearbyLocationsPresenter nearbyLocationsPresenter) {
        super(1, nearbyLocationsPresenter, NearbyLocationsPresenter.class, "createLocationsStream",
                "createLocationsStream(Lcom/brinobex/domain/type/Millis;)Lio/reactivex/Observable;", 0);
    }

    @Override
    public Observable<LocationState> invoke(Object obj) {
        Millis millis = (Millis) obj;
        x1.m.b.i.d(millis, "p1");
        NearbyLocationsPresenter presenter = (NearbyLocationsPresenter) this.receiver;
        // Mode changes pushed by NearbyPlaceHandler and ErrorLocationHandler arrive here and move
        // to the worker scheduler before logging and place lookup.
        Observable modes = presenter.modeRelay.observeOn(presenter.worker);
        NearbyModeChangeLogger modeLogger = new NearbyModeChangeLogger<>(presenter);
        Consumer<Object> emptyConsumer = v1.c.i0.b.a.d;
        Action emptyAction = v1.c.i0.b.a.c;
        // combineLatest emits only after both the place and filter streams have emitted once.
        // switchMap then drops the previous load whenever either input changes, and
        // onErrorReturnItem turns any failure into a single Unknown item followed by completion.
        Observable locations = Observable.combineLatest(modes.doOnNext(modeLogger).flatMapSingle(new NearbyModeToPlacesMapper<>(presenter)), presenter.getFilter.stream(), VehicleWithPlaceCombiner.INSTANCE)
                .observeOn(presenter.worker).switchMap(new SessionChargeLoader<>(presenter, millis))
                .compose(presenter.debug ? presenter.logger.logStream(presenter.tag, "createLocationsStream") : upstream -> upstream)
                .onErrorReturnItem(LocationState.Unknown.INSTANCE);
        x1.m.b.i.c(locations, "Observable.combineLatest\u2026orReturnItem(Data.NoData)");
        return locations;
    }
}
