/*
 * Drives a GoogleMap on behalf of StatusBarView callers: it adds, restyles and removes markers,
 * draws one route polyline at a time, pads and moves the camera, and turns map taps, marker events
 * and camera positions into RxJava Observables. The viewModels map is the shared state that ties
 * these together. showMarker registers each new Marker with its BaseLocationMarker, showItem and
 * showSelected find markers by model through findMarkers, and observeItems turns emitted markers
 * back into models. The route field holds the last drawn polyline, so showDetails can remove it
 * through showEmpty before it draws another.
 */
package app.map.view;

import android.util.TypedValue;

import app.booking.support.MapMarkerFactory;
import app.charging.model.BaseLocationMarker;
import app.charging.session.Coordinate;
import app.charging.session.Route;
import app.charging.tariff.MapDependencies;
import app.map.bounds.BoundsChanged;
import app.maps.rx.CameraChangeObservable;
import app.maps.rx.CameraPositionObservable;
import app.maps.rx.LatLngObservable;
import app.main.ui.common.statusbar.Padding;
import app.main.ui.common.statusbar.StatusBarView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.brinobex.businessapp.R;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.collections.CollectionsKt;

import x1.i.l;
import x1.m.b.i;

public final class GoogleMapPresenter implements StatusBarView {
    /**
     * Carries the two collaborators handed to the presenter constructor, which copies them into
     * its own fields.
     */
    public static final class Dependencies {
        public final MapMarkerFactory markerBuilder;
        public final MapDependencies routeMapper;
        public Dependencies(MapMarkerFactory markerBuilder, MapDependencies routeMapper) {
            i.d(markerBuilder, "markerBuilder");
            i.d(routeMapper, "routeMapper");
            this.markerBuilder = markerBuilder;
            this.routeMapper = routeMapper;
        }
    }
    /**
     * Last polyline added by showDetails; null until the first route is drawn.
     */
    public Polyline route;
    public final GoogleMap map;
    public final MapMarkerFactory markerBuilder;
    public final MapDependencies routeMapper;
    /**
     * Marker-to-model registry in insertion order. Several markers may point at equal models,
     * which is why findMarkers returns a list.
     */
    public final Map<Marker, BaseLocationMarker> viewModels;
    public GoogleMapPresenter(GoogleMap map, Dependencies dependencies) {
        i.d(map, "map");
        i.d(dependencies, "dependencies");
        this.map = map;
        this.markerBuilder = dependencies.markerBuilder;
        this.routeMapper = dependencies.routeMapper;
        this.viewModels = new LinkedHashMap();
        GoogleMap googleMap = map;
        Objects.requireNonNull(googleMap);
        // Indoor maps are switched off as soon as the presenter wraps the map.
        googleMap.setIndoorEnabled(false);
    }

    /**
     * Passes the four insets unchanged to GoogleMap.setPadding, which pulls the map controls and
     * the camera centre inward.
     */
    @Override
    public void showPadding(final Padding padding) {
        i.d(padding, "padding");
        GoogleMap googleMap = this.map;
        int left = padding.left;
        int top = padding.top;
        int right = padding.right;
        int bottom = padding.bottom;
        Objects.requireNonNull(googleMap);
        googleMap.setPadding(left, top, right, bottom);
    }

    /**
     * Restyles every registered marker whose model matches. For each marker it builds a new icon
     * from the passed model, takes the vertical anchor from that model while the horizontal anchor
     * stays centred at 0.5, and overwrites the entry so later lookups return this newer model. If
     * no marker matches, nothing is added or changed.
     */
    @Override
    public void showItem(final BaseLocationMarker viewModel) {
        i.d(viewModel, "viewModel");
        // The loop walks the separate list that findMarkers returns, which is what lets it put
        // into viewModels without disturbing the iteration.
        for (Marker marker : findMarkers(viewModel)) {
            BitmapDescriptor icon = this.markerBuilder.createIcon(viewModel);
            Objects.requireNonNull(marker);
            marker.setIcon(icon);
            float anchor = viewModel.getAnchor();
            marker.setAnchor(0.5f, anchor);
            this.viewModels.put(marker, viewModel);
        }
    }

    /**
     * Replaces any drawn route with a new polyline through route.from, the intermediate
     * coordinates and route.to, coloured from the theme.
     */
    @Override
    public void showDetails(final Route route) {
        i.d(route, "route");
        // Removing the previous polyline first keeps at most one route from this presenter on the
        // map.
        this.showEmpty();
        MapDependencies routeMapper = this.routeMapper;
        Objects.requireNonNull(routeMapper);
        i.d(route, "route");
        // Polyline points: start, intermediate coordinates, end.
        List<Coordinate> coordinates = l.A(route.coordinates);
        // The list returned by l.A is cast to ArrayList and changed in place. For coordinates [c1,
        // c2] it becomes [from, c1, c2, to], so an empty coordinate list still gives a two-point
        // line.
        ArrayList list = (ArrayList)coordinates;
        list.add(0, route.from);
        list.add(route.to);
        TypedValue value = new TypedValue();
        // Resolves the map_controls_color theme attribute with references followed; value.data is
        // then used as the line colour.
        routeMapper.context.getTheme().resolveAttribute(R.attr.map_controls_color, value, true);
        int color = value.data;
        PolylineOptions polylineOptions = new PolylineOptions();
        Function1 mapper = routeMapper.latLngMapper;
        // coordinates and list are the same object, so this capacity already counts the two added
        // endpoints.
        ArrayList points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coordinates, 10));
        for (Object item : list) {
            // The route mapper's latLngMapper converts each Coordinate, and the next loop casts
            // every result to LatLng.
            points.add(mapper.invoke(item));
        }
        for (LatLng point : (ArrayList<LatLng>) points) {
            polylineOptions.add(point);
        }
        polylineOptions.color(color);
        Polyline polyline;
        GoogleMap googleMap = this.map;
        Objects.requireNonNull(googleMap);
        polyline = googleMap.addPolyline(polylineOptions);
        // Kept so the next showDetails or showEmpty can remove this polyline from the map.
        this.route = polyline;
    }

    /**
     * Removes every marker registered for a matching model from both the map and viewModels. A
     * model with no markers leaves both unchanged.
     */
    @Override
    public void showSelected(BaseLocationMarker viewModel) {
        i.d(viewModel, "viewModel");
        for (Marker marker : findMarkers(viewModel)) {
            Objects.requireNonNull(marker);
            marker.remove();
            this.viewModels.remove(marker);
        }
    }

    /**
     * Removes the last drawn polyline, if there is one; markers stay in place.
     */
    @Override
    public void showEmpty() {
        Polyline polyline = this.route;
        if(polyline != null) {
            polyline.remove();
        }
    }

    /**
     * Collects, in registration order, the markers whose stored model passes i.a against the given
     * one. It filters into a LinkedHashMap first and then copies the keys into a new list, so
     * callers can change viewModels while they iterate. An empty registry gives an empty list.
     */
    public final List<Marker> findMarkers(final BaseLocationMarker viewModel) {
        Map<Marker, BaseLocationMarker> markers = this.viewModels;
        LinkedHashMap matching = new LinkedHashMap<>();
        for (Map.Entry entry : markers.entrySet()) {
            if (i.a((BaseLocationMarker) entry.getValue(), viewModel)) {
                matching.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList<Marker> result = new ArrayList<>(matching.size());
        for (Map.Entry entry : (Set<Map.Entry>) matching.entrySet()) {
            result.add((Marker) entry.getKey());
        }
        return result;
    }

    /**
     * Builds one centre-and-zoom update, then animates to it when animate is true or jumps there
     * at once when it is false.
     */
    @Override
    public void moveCamera(final LatLng latLng, final float zoom, final boolean animate) {
        i.d(latLng, "latLng");
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        if (animate) {
            GoogleMap googleMap = this.map;
            Objects.requireNonNull(googleMap);
            googleMap.animateCamera(update);
        }
        else {
            GoogleMap googleMap = this.map;
            Objects.requireNonNull(googleMap);
            googleMap.moveCamera(update);
        }
    }

    /**
     * Emits each LatLng produced by a LatLngObservable wrapped around this map.
     */
    @Override
    public Observable<LatLng> observeLocation() {
        GoogleMap googleMap = this.map;
        Objects.requireNonNull(googleMap, "view == null");
        Observable<LatLng> observable = new LatLngObservable(googleMap);
        i.c(observable, "RxGoogleMap.click(map)");
        return observable;
    }

    /**
     * Emits the view model behind each Marker from the wrapped observable. A marker missing from
     * viewModels yields no item instead of a null.
     */
    @Override
    public Observable<BaseLocationMarker> observeItems() {
        GoogleMap googleMap = this.map;
        Objects.requireNonNull(googleMap, "view == null");
        // Each inner source is either a single item or empty and completes at once, so items keep
        // the outer stream's order even with unbounded concurrency and delayErrors off.
        Observable<BaseLocationMarker> observable = new CameraChangeObservable(googleMap).flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                Marker it = (Marker) obj;
                i.d(it, "it");
                BaseLocationMarker viewModel = GoogleMapPresenter.this.viewModels.get(it);
                return viewModel != null ? new ObservableJust<>(viewModel) : ObservableEmpty.INSTANCE;
            }
        }, false, Integer.MAX_VALUE);
        i.c(observable, "RxGoogleMap.markerClick(…          }\n            }");
        return observable;
    }

    /**
     * For each camera position, pairs its zoom with the bounds of the visible region, read from
     * the map's projection at that moment.
     */
    @Override
    public Observable<BoundsChanged> observeActions() {
        GoogleMap googleMap = this.map;
        Objects.requireNonNull(googleMap, "view == null");
        Observable<BoundsChanged> observable = new CameraPositionObservable(googleMap).flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                CameraPosition cameraPosition = (CameraPosition)obj;
                i.d(cameraPosition, "cameraPosition");
                float zoom = cameraPosition.zoom;
                GoogleMap googleMap = GoogleMapPresenter.this.map;
                Objects.requireNonNull(googleMap);
                VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
                LatLngBounds bounds = visibleRegion.latLngBounds;
                Observable ret;
                // If the bounds are null the position is dropped, so no BoundsChanged is built
                // without them.
                if (bounds != null) {
                    BoundsChanged boundsChanged = new BoundsChanged(zoom, bounds);
                    ret = new ObservableJust<>(boundsChanged);
                }
                else {
                    ret = ObservableEmpty.INSTANCE;
                }
                return ret;
            }
        }, false, Integer.MAX_VALUE);
        i.c(observable, "RxGoogleMap.cameraChange…          }\n            }");
        return observable;
    }

    /**
     * Sends the flag straight to the map's my-location layer: true turns it on and false turns it
     * off.
     */
    @Override
    public void setLoading(final boolean loading) {
        GoogleMap googleMap = this.map;
        Objects.requireNonNull(googleMap);
        googleMap.setMyLocationEnabled(loading);
    }

    /**
     * Visibility is not supported here; any call throws UnsupportedOperationException.
     */
    @Override
    public void setVisible(final boolean visible) {
        throw new UnsupportedOperationException();
    }

    /**
     * Adds a new marker and registers it. Calling this twice with the same model makes two
     * markers, and findMarkers later matches both.
     */
    @Override
    public void showMarker(final BaseLocationMarker viewModel) {
        i.d(viewModel, "viewModel");
        BitmapDescriptor icon = this.markerBuilder.createIcon(viewModel);
        MarkerOptions options = new MarkerOptions();
        LatLng position = viewModel.position;
        // A null position is rejected before anything touches the map, so a failed call leaves no
        // marker and no registry entry.
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        options.position(position);
        options.icon(icon);
        float anchor = viewModel.getAnchor();
        options.anchor(0.5f, anchor);
        // Priority becomes the z-index, so a marker with higher priority is drawn above the lower
        // ones it overlaps.
        options.zIndex(viewModel.priority);
        Marker marker;
        GoogleMap googleMap = this.map;
        Objects.requireNonNull(googleMap);
        marker = googleMap.addMarker(options);
        Map<Marker, BaseLocationMarker> markers = this.viewModels;
        i.c(marker, "marker");
        markers.put(marker, viewModel);
    }
}
