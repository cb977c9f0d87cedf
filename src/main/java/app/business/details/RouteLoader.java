/*
 * Turns each map position into a route request for the map view model: the LatLng is converted to
 * a Coordinate and the route is fetched. On success RouteResultConsumer shows the route on the
 * toggle view. A failure is logged and then replaced by a Single that never emits, so an error
 * ends only this request; the result is returned as an Observable.
 */
package app.business.details;

import app.presentation.ToggleView;
import app.charging.session.Coordinate;
import app.charging.session.Route;
import app.load.response.ErrorLogging;
import com.google.android.gms.maps.model.LatLng;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleNever;
import kotlin.jvm.internal.Intrinsics;

public final class RouteLoader<T, R> implements Function<LatLng, Object> {
    public final /* synthetic */ MapViewModel viewModel;
    public final /* synthetic */ ToggleView toggleView;

    public RouteLoader(MapViewModel mapViewModel, ToggleView toggleView) {
        this.viewModel = mapViewModel;
        this.toggleView = toggleView;
    }

    @Override
    public Object apply(LatLng latLng) {
        LatLng latLng2 = latLng;
        Intrinsics.checkParameterIsNotNull(latLng2, "it");
        // observeOn the UI scheduler comes before doOnSuccess, so the route is shown on that
        // scheduler.
        io.reactivex.Single<Route> routeSingle = this.viewModel.getRoute.route((Coordinate) this.viewModel.toCoordinates.invoke(latLng2)).observeOn(this.viewModel.uiScheduler).doOnSuccess(new RouteResultConsumer<>(this));
        MapViewModel mapViewModel = this.viewModel;
        // With debug set, the view model's logger records the error under "getRoute"; otherwise
        // the shared ErrorLogging consumer handles it.
        return routeSingle.doOnError(mapViewModel.debug ? mapViewModel.logger.logError(mapViewModel.tag, "getRoute") : ErrorLogging.errorConsumer)
                .onErrorResumeNext((io.reactivex.Single<? extends Route>) (io.reactivex.Single) SingleNever.INSTANCE).toObservable();
    }
}
