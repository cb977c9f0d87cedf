/*
 * Turns each map bounds change, together with the current vehicle filter and a tick value, into a
 * nearby search whose results become marker states for the map view model.
 */
package app.business.details;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.account.NearbySearchSource;
import app.charging.session.Coordinate;
import app.load.response.ErrorLogging;
import app.map.bounds.BoundsChanged;
import app.vehicle.VehicleFilter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

public final class BoundsSearchMapper<T, R> implements Function {
    public final MapViewModel viewModel;

    @Override
    public Object apply(Object o) {
        Triple triple = (Triple) o;
        BoundsChanged change = (BoundsChanged) triple.getFirst();
        VehicleFilter filter = (VehicleFilter) triple.getSecond();
        // The third element of the triple arrives boxed as a Number and is unboxed to a long
        // before it goes to the search.
        long tick = ((Number) triple.getThird()).longValue();
        LatLngBounds bounds = change.bounds;
        float zoom = change.zoom;
        MapViewModel viewModel = this.viewModel;
        NearbySearchSource nearbySearch = viewModel.nearbySearch;
        Function1 toCoordinates = viewModel.toCoordinates;
        LatLng northeast = bounds.northeast;
        Coordinate northeastCoordinate = (Coordinate) toCoordinates.invoke(northeast);
        Function1 toSouthwestCoordinates = this.viewModel.toCoordinates;
        LatLng southwest = bounds.southwest;
        // Both corners go through the view model's toCoordinates, and the cast cuts the zoom to an
        // int, so 14.7 becomes 14. Each search result is then mapped to a marker state.
        Observable observable = nearbySearch.search(northeastCoordinate,
                (Coordinate) toSouthwestCoordinates.invoke(southwest), (int) zoom, filter, tick)
                .map(new MarkersMapper<>(this));
        MapViewModel current = this.viewModel;
        // Logging is attached only in debug; a failed search shows as Loading.
        return observable.compose(current.debug ? current.logger.logStream(current.tag, "getMarkers") : upstream -> upstream)
                .onErrorReturnItem(MapViewModel.MarkersState.Loading.INSTANCE);
    }

    /**
     * Holds the view model whose search source, converters, marker function and logging settings
     * apply reads on every bounds change.
     */
    public BoundsSearchMapper(MapViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
