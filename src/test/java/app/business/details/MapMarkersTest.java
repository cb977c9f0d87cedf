/*
 * Tests the marker pipeline of MapViewModel in its two parts. BoundsSearchMapper turns a camera
 * change (bounds, filter, tick) into a search call and maps the answer to MarkersState values.
 * VehicleListUpdater takes those states and draws them on a ToggleView, keeping the selected
 * marker. Each test builds a fresh view model with trampoline schedulers and silent collaborators,
 * so the streams run synchronously and toList().blockingGet() collects the whole result.
 */
package app.business.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.backend.mapping.CoordinatesToLatLngMapper;
import app.backend.mapping.LatLngToCoordinatesMapper;
import app.charging.model.BaseLocationMarker;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.charging.model.LocationIdSource;
import app.charging.model.PlaceSource;
import app.optional.Optional;
import app.time.duration.AvaId;
import com.brinobex.domain.search.model.Place;
import app.charging.model.LocationMarker;
import app.charging.model.StatusChargePoint;
import app.charging.session.Coordinate;
import app.charging.session.LocatedItem;
import app.charging.session.ResultData;
import app.charging.session.Route;
import app.charging.tariff.LatLngPointMapper;
import app.main.ui.common.statusbar.Padding;
import app.map.bounds.BoundsChanged;
import app.presentation.ToggleView;
import app.vehicle.VehicleFilter;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Triple;
import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The map tab's marker job through the first commit's map view model and its lambdas: a camera
 * change runs the nearby search over the visible bounds with the filter, the results become
 * markers by their kind, a failed or empty search shows as loading, and the renderer swaps the
 * drawn markers while keeping the selected location on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class MapMarkersTest {

    /** Records the search it is asked for and answers with the given results. */
    private static final class RecordingSearch implements app.account.NearbySearchSource {
        /**
         * Fixed per instance, so each test decides success, empty or error when it builds the
         * search.
         */
        final Observable<ResultData> answer;
        /**
         * Overwritten on each call; the assertions read the arguments of the last search.
         */
        Coordinate northeast;
        Coordinate southwest;
        int zoom;
        VehicleFilter filter;
        long tick;

        RecordingSearch(Observable<ResultData> answer) {
            this.answer = answer;
        }

        @Override
        public Observable<ResultData> search(Coordinate northeast, Coordinate southwest, int zoom, VehicleFilter filter, long tick) {
            this.northeast = northeast;
            this.southwest = southwest;
            this.zoom = zoom;
            this.filter = filter;
            this.tick = tick;
            return answer;
        }
    }

    /** The map view as the renderer sees it: which markers are drawn, and the loading state. */
    private static final class DrawnMap implements ToggleView {
        /**
         * showMarker appends and showSelected removes, so this list holds what the renderer has
         * left drawn, in the order it was added.
         */
        final List<BaseLocationMarker> drawn = new ArrayList<>();
        /**
         * Boxed, so null means the renderer has not set a loading state yet.
         */
        Boolean loading;

        @Override public void showMarker(BaseLocationMarker marker) { drawn.add(marker); }
        @Override public void showSelected(BaseLocationMarker marker) { drawn.remove(marker); }
        @Override public void setLoading(boolean loading) { this.loading = loading; }
        @Override public boolean isBusy() { return false; }
        @Override public void setEnabled(boolean enabled) { }
        @Override public void setProgressVisible(boolean visible) { }
        @Override public void showPadding(Padding padding) { }
        @Override public void showDetails(Route route) { }
        @Override public void showEmpty() { }
        @Override public void moveCamera(LatLng coordinate, float zoom, boolean animate) { }
        @Override public Observable<LatLng> observeLocation() { return Observable.never(); }
        @Override public Observable<BaseLocationMarker> observeItems() { return Observable.never(); }
        @Override public Observable<BoundsChanged> observeActions() { return Observable.never(); }
        @Override public void setVisible(boolean visible) { }
        @Override public void showItem(BaseLocationMarker marker) { }
    }

    private static MapViewModel viewModel(app.account.NearbySearchSource search) {
        // the application sets the shared logger at start; the test runs without that start
        CommonExtensionsKt.setLogger(new ErrorLogger());
        Application application = RuntimeEnvironment.getApplication();
        CoordinatesToLatLngMapper toLatLng = new CoordinatesToLatLngMapper();
        // The marker job reads only the search and the mappers; the other sources stay silent.
        LocationIdSource noLocation = new LocationIdSource() {
            @Override public Observable<Optional<AvaId>> observeLocation() { return Observable.never(); }
            @Override public void setLocation(Optional<AvaId> value) { }
        };
        PlaceSource noPlace = new PlaceSource() {
            @Override public Observable<Optional<Place>> getValue() { return Observable.never(); }
            @Override public Observable<Optional<Place>> observePlace() { return Observable.never(); }
            @Override public void setPlace(Optional<Place> value) { }
        };
        // Only the filter source and the search answer. The remaining lambdas either never emit or
        // answer false, so the search alone decides the markers.
        return new MapViewModel(application, 300L, 60000L, Schedulers.trampoline(), Schedulers.trampoline(),
                (key, fallback) -> Single.just(false), forceReinit -> Observable.never(),
                coordinate -> Single.never(), () -> Observable.just((VehicleFilter) VehicleFilter.Any.INSTANCE),
                search, (first, second) -> Observable.never(), new LatLngToCoordinatesMapper(), toLatLng,
                new LatLngPointMapper(toLatLng), noLocation, noPlace);
    }

    /**
     * The southwest corner is (52.30, 4.80) and the northeast is (52.40, 4.95), with the Any
     * filter and tick 1234, so the test can see each value forwarded to the search.
     */
    private static Triple<BoundsChanged, VehicleFilter, Long> cameraChange(float zoom) {
        LatLngBounds bounds = new LatLngBounds(new LatLng(52.30, 4.80), new LatLng(52.40, 4.95));
        return new Triple<>(new BoundsChanged(zoom, bounds), (VehicleFilter) VehicleFilter.Any.INSTANCE, 1234L);
    }

    @SuppressWarnings("unchecked")
    private static List<MapViewModel.MarkersState> load(MapViewModel model, Triple<BoundsChanged, VehicleFilter, Long> query) throws Exception {
        Observable<MapViewModel.MarkersState> states =
                (Observable<MapViewModel.MarkersState>) new BoundsSearchMapper<>(model).apply(query);
        return states.toList().blockingGet();
    }

    @Test
    public void cameraChangeSearchesTheVisibleBoundsAndMapsResultsToMarkers() throws Exception {
        // A Timed item with uid 77 and an Indexed item; the two kinds must become different marker
        // classes.
        LocatedItem location = new LocatedItem.Timed(new Coordinate(52.35, 4.90), 77L, true, false, 1);
        LocatedItem cluster = new LocatedItem.Indexed(new Coordinate(52.32, 4.85), 5);
        RecordingSearch search = new RecordingSearch(
                Observable.just(new ResultData.Entries(Arrays.asList(location, cluster))));

        // A zoom of 12.9 reaches the search as 12, because the fraction is dropped rather than
        // rounded.
        List<MapViewModel.MarkersState> states = load(viewModel(search), cameraChange(12.9f));

        // Northeast goes first, the zoom loses its fraction, and the filter and tick pass through.
        assertEquals(new Coordinate(52.40, 4.95), search.northeast);
        assertEquals(new Coordinate(52.30, 4.80), search.southwest);
        assertEquals(12, search.zoom);
        assertSame(VehicleFilter.Any.INSTANCE, search.filter);
        assertEquals(1234L, search.tick);

        // A single MarkersLoaded state, with markers in the order of the results: the Timed item
        // as a LocationMarker at its coordinate, and the Indexed one as a StatusChargePoint.
        assertEquals(1, states.size());
        List<BaseLocationMarker> markers = ((MapViewModel.MarkersState.MarkersLoaded) states.get(0)).markers;
        assertEquals(2, markers.size());
        LocationMarker marker = (LocationMarker) markers.get(0);
        assertEquals(77L, marker.locationUid);
        assertEquals(new LatLng(52.35, 4.90), marker.position);
        assertTrue(markers.get(1) instanceof StatusChargePoint);
    }

    @Test
    public void emptyOrFailedSearchShowsAsLoading() throws Exception {
        // NoData yields only Loading and then completes.
        List<MapViewModel.MarkersState> empty =
                load(viewModel(new RecordingSearch(Observable.just(ResultData.NoData.INSTANCE))), cameraChange(14f));
        assertEquals(Collections.singletonList(MapViewModel.MarkersState.Loading.INSTANCE), empty);

        List<MapViewModel.MarkersState> failed = load(viewModel(new RecordingSearch(
                Observable.error(new IllegalStateException("offline")))), cameraChange(14f));
        // The error is swallowed, so the marker stream keeps running for the next camera change.
        assertEquals(Collections.singletonList(MapViewModel.MarkersState.Loading.INSTANCE), failed);
    }

    @Test
    public void rendererSwapsTheDrawnMarkersAndKeepsTheSelectedLocation() {
        // The search never answers; this test feeds the renderer directly with states.
        MapViewModel model = viewModel(new RecordingSearch(Observable.never()));
        DrawnMap map = new DrawnMap();
        // A mutable holder handed to the renderer. It starts empty and is kept across all the
        // invocations below.
        Ref.ObjectRef<List<?>> shown = new Ref.ObjectRef<>();
        shown.element = Collections.emptyList();
        VehicleListUpdater renderer = new VehicleListUpdater(model, shown, map);

        LocationMarker first = new LocationMarker(new LatLng(52.1, 4.1), 1L, 0, false);
        LocationMarker selected = new LocationMarker(new LatLng(52.2, 4.2), 2L, 0, false);
        // The first render draws both markers in order and sets loading to false.
        renderer.invoke(new MapViewModel.MarkersState.MarkersLoaded(Arrays.asList(first, selected)));
        assertEquals(Arrays.asList(first, selected), map.drawn);
        assertFalse(map.loading);

        // The user selects a location and the next search no longer returns it: the selected
        // marker stays drawn next to the new results, and the markers that left are removed.
        model.selection = new MapViewModel.SelectionState.Selected(selected);
        LocationMarker next = new LocationMarker(new LatLng(52.3, 4.3), 3L, 0, false);
        // first leaves the map and next is added; selected stays. drawn ends as next followed by
        // selected.
        renderer.invoke(new MapViewModel.MarkersState.MarkersLoaded(Collections.singletonList(next)));
        assertEquals(Arrays.asList(next, selected), map.drawn);

        // A loading state leaves the drawn markers alone and only hides the progress.
        map.loading = true;
        renderer.invoke(MapViewModel.MarkersState.Loading.INSTANCE);
        assertEquals(Arrays.asList(next, selected), map.drawn);
        assertFalse(map.loading);
    }
}
