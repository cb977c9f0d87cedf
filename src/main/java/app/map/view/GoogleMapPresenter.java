package app.map.view;

import android.os.RemoteException;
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

import g.i.a.b.l.f.a;
import g.i.a.b.l.f.d;
import g.i.a.b.l.f.e;
import g.i.a.b.l.f.g_2;
import g.i.a.b.l.f.h;
import g.i.a.b.l.f.j;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import v1.c.h0.k;
import v1.c.i0.e.e.l0;
import v1.c.i0.e.e.v;

import x1.i.l;
import x1.m.b.i;

/**
 * Drives one map instance. viewModels maps each marker on the map to the view model it was drawn
 * from, so clicks and later updates can find it again.
 */
public final class GoogleMapPresenter implements StatusBarView {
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
    public g_2 route;
    public final g.i.a.b.l.a map;
    public final MapMarkerFactory markerBuilder;
    public final MapDependencies routeMapper;
    public final Map<d, BaseLocationMarker> viewModels;
    public GoogleMapPresenter(g.i.a.b.l.a map, Dependencies dependencies) {
        i.d(map, "map");
        i.d(dependencies, "dependencies");
        this.map = map;
        this.markerBuilder = dependencies.markerBuilder;
        this.routeMapper = dependencies.routeMapper;
        // A LinkedHashMap keeps insertion order, so findMarkers returns markers in the order they
        // were added.
        this.viewModels = new LinkedHashMap();
        g.i.a.b.l.a googleMap = map;
        Objects.requireNonNull(googleMap);
        try {
            googleMap.a.M(false);
        } catch (RemoteException exception) {
            throw new g.i.a.b.l.f.i(exception);
        }
    }

    @Override
    public void showPadding(final Padding padding) {
        i.d(padding, "padding");
        g.i.a.b.l.a googleMap = this.map;
        int left = padding.left;
        int top = padding.top;
        int right = padding.right;
        int bottom = padding.bottom;
        Objects.requireNonNull(googleMap);
        try {
            googleMap.a.h0(left, top, right, bottom);
        } catch (RemoteException exception) {
            throw new g.i.a.b.l.f.i(exception);
        }
    }

    @Override
    public void showItem(final BaseLocationMarker viewModel) {
        i.d(viewModel, "viewModel");
        // One view model can match several markers, and each of them gets a new icon. A view model
        // with no marker on the map changes nothing.
        for (d marker : findMarkers(viewModel)) {
            a icon = this.markerBuilder.createIcon(viewModel);
            Objects.requireNonNull(marker);
            try {
                marker.a.W0(icon.a);
            } catch (RemoteException exception) {
                throw new g.i.a.b.l.f.i(exception);
            }
            float anchor = viewModel.getAnchor();
            try {
                // The anchor is centred horizontally and its vertical position comes from the view
                // model, the same as in showMarker.
                marker.a.V(0.5f, anchor);
            } catch (RemoteException exception) {
                throw new g.i.a.b.l.f.i(exception);
            }
            // The entry is put again so the marker maps to the view model it was last drawn from.
            this.viewModels.put(marker, viewModel);
        }
    }

    @Override
    public void showDetails(final Route route) {
        i.d(route, "route");
        // Any route already drawn is removed first, so at most one route polyline is on the map at
        // a time.
        this.showEmpty();
        MapDependencies routeMapper = this.routeMapper;
        Objects.requireNonNull(routeMapper);
        i.d(route, "route");
        // Polyline points: start, intermediate coordinates, end.
        List<Coordinate> coordinates = l.A(route.coordinates);
        ArrayList list = (ArrayList)coordinates;
        // The start goes in at index 0 and the end at the tail. A route with no intermediate
        // coordinates still draws as a two-point line.
        list.add(0, route.from);
        list.add(route.to);
        TypedValue value = new TypedValue();
        routeMapper.context.getTheme().resolveAttribute(R.attr.map_controls_color, value, true);
        int color = value.data;
        h polylineOptions = new h();
        Function1 mapper = routeMapper.latLngMapper;
        // The capacity comes from the coordinate count. For three intermediate coordinates the
        // list ends with five points once start and end are counted.
        ArrayList points = new ArrayList<>(x1.i.i.h(coordinates, 10));
        for (Object item : list) {
            points.add(mapper.invoke(item));
        }
        for (LatLng point : (ArrayList<LatLng>) points) {
            polylineOptions.a.add(point);
        }
        // The line colour is the data of the themed map_controls_color attribute, so it follows
        // the current theme.
        polylineOptions.c = color;
        g_2 polyline;
        g.i.a.b.l.a googleMap = this.map;
        Objects.requireNonNull(googleMap);
        try {
            polyline = new g_2(googleMap.a.E0(polylineOptions));
        } catch (RemoteException exception) {
            throw new g.i.a.b.l.f.i(exception);
        }
        // The polyline is kept so that showEmpty can remove it later.
        this.route = polyline;
    }

    @Override
    public void showSelected(BaseLocationMarker viewModel) {
        i.d(viewModel, "viewModel");
        // Matching uses equality, so every marker whose view model equals this one is removed from
        // the map and from viewModels.
        for (d marker : findMarkers(viewModel)) {
            Objects.requireNonNull(marker);
            try {
                marker.a.remove();
            } catch (RemoteException exception) {
                throw new g.i.a.b.l.f.i(exception);
            }
            this.viewModels.remove(marker);
        }
    }

    @Override
    public void showEmpty() {
        // The route field is not cleared after removal, so a later call removes the same polyline
        // again.
        g_2 polyline = this.route;
        if(polyline != null) {
            try {
                polyline.a.remove();
            } catch (RemoteException exception) {
                throw new g.i.a.b.l.f.i(exception);
            }
        }
    }

    /**
     * Returns the markers whose view model equals the one given. The result is empty when none
     * match.
     */
    public final List<d> findMarkers(final BaseLocationMarker viewModel) {
        Map<d, BaseLocationMarker> markers = this.viewModels;
        LinkedHashMap matching = new LinkedHashMap<>();
        for (Map.Entry entry : markers.entrySet()) {
            if (i.a((BaseLocationMarker) entry.getValue(), viewModel)) {
                matching.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList<d> result = new ArrayList<>(matching.size());
        for (Map.Entry entry : (Set<Map.Entry>) matching.entrySet()) {
            result.add((d) entry.getKey());
        }
        return result;
    }

    @Override
    public void moveCamera(final LatLng latLng, final float zoom, final boolean animate) {
        i.d(latLng, "latLng");
        g.i.a.b.g.b update;
        try {
            g.i.a.b.l.e.a factory = g.i.a.b.f.l.f;
            g.i.a.b.f.l.O(factory, "CameraUpdateFactory is not initialized");
            update = factory.M0(latLng, zoom);
            Objects.requireNonNull(update, "null reference");
        } catch (RemoteException exception) {
            throw new g.i.a.b.l.f.i(exception);
        }
        // With animate set, the camera moves smoothly; otherwise it jumps straight to the target.
        if (animate) {
            g.i.a.b.l.a googleMap = this.map;
            Objects.requireNonNull(googleMap);
            try {
                googleMap.a.u0(update);
            } catch (RemoteException exception) {
                throw new g.i.a.b.l.f.i(exception);
            }
        }
        else {
            g.i.a.b.l.a googleMap = this.map;
            Objects.requireNonNull(googleMap);
            try {
                googleMap.a.s0(update);
            } catch (RemoteException exception) {
                throw new g.i.a.b.l.f.i(exception);
            }
        }
    }

    @Override
    public Observable<LatLng> observeLocation() {
        g.i.a.b.l.a googleMap = this.map;
        Objects.requireNonNull(googleMap, "view == null");
        Observable<LatLng> observable = new LatLngObservable(googleMap);
        i.c(observable, "RxGoogleMap.click(map)");
        return observable;
    }

    @Override
    public Observable<BaseLocationMarker> observeItems() {
        g.i.a.b.l.a googleMap = this.map;
        Objects.requireNonNull(googleMap, "view == null");
        // A marker with no entry in viewModels produces no item, so clicks on unknown markers are
        // dropped and not mapped to null.
        Observable<BaseLocationMarker> observable = new CameraChangeObservable(googleMap).D(new k() {
            @Override
            public Object apply(Object obj) {
                d it = (d) obj;
                i.d(it, "it");
                BaseLocationMarker viewModel = GoogleMapPresenter.this.viewModels.get(it);
                return viewModel != null ? new l0<>(viewModel) : v.a;
            }
        }, false, Integer.MAX_VALUE);
        i.c(observable, "RxGoogleMap.markerClick(…          }\n            }");
        return observable;
    }

    @Override
    public Observable<BoundsChanged> observeActions() {
        g.i.a.b.l.a googleMap = this.map;
        Objects.requireNonNull(googleMap, "view == null");
        Observable<BoundsChanged> observable = new CameraPositionObservable(googleMap).D(new k() {
            @Override
            public Object apply(Object obj) {
                CameraPosition cameraPosition = (CameraPosition)obj;
                i.d(cameraPosition, "cameraPosition");
                float zoom = cameraPosition.b;
                g.i.a.b.l.a googleMap = GoogleMapPresenter.this.map;
                Objects.requireNonNull(googleMap);
                g.i.a.b.l.e.d projection;
                try {
                    projection = googleMap.a.i0();
                } catch (RemoteException exception) {
                    throw new g.i.a.b.l.f.i(exception);
                }
                j visibleRegion;
                try {
                    visibleRegion = projection.K0();
                } catch (RemoteException exception) {
                    throw new g.i.a.b.l.f.i(exception);
                }
                // A visible region with no bounds emits nothing for that camera change.
                LatLngBounds bounds = visibleRegion.e;
                Observable ret;
                if (bounds != null) {
                    BoundsChanged boundsChanged = new BoundsChanged(zoom, bounds);
                    ret = new l0<>(boundsChanged);
                }
                else {
                    ret = v.a;
                }
                return ret;
            }
        }, false, Integer.MAX_VALUE);
        i.c(observable, "RxGoogleMap.cameraChange…          }\n            }");
        return observable;
    }

    @Override
    public void setLoading(final boolean loading) {
        g.i.a.b.l.a googleMap = this.map;
        Objects.requireNonNull(googleMap);
        try {
            googleMap.a.p(loading);
        } catch (RemoteException exception) {
            throw new g.i.a.b.l.f.i(exception);
        }
    }

    @Override
    public void setVisible(final boolean visible) {
        // Visibility is handled by RelayMapView, which sets it on its own view.
        throw new UnsupportedOperationException();
    }

    @Override
    public void showMarker(final BaseLocationMarker viewModel) {
        i.d(viewModel, "viewModel");
        a icon = this.markerBuilder.createIcon(viewModel);
        e options = new e();
        LatLng position = viewModel.position;
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        // A marker needs a position; the check above fails early with a clear message and no call
        // to the map.
        options.a_5 = position;
        options.d = icon;
        float anchor = viewModel.getAnchor();
        options.e = 0.5f;
        options.f = anchor;
        // The view model's priority is copied onto the marker options.
        options.n = viewModel.priority;
        d marker;
        g.i.a.b.l.a googleMap = this.map;
        Objects.requireNonNull(googleMap);
        try {
            g.i.a.b.j.j.i markerImpl = googleMap.a.c1(options);
            if(markerImpl != null) {
                marker = new d(markerImpl);
            } else {
                marker = null;
            }
        } catch (RemoteException exception) {
            throw new g.i.a.b.l.f.i(exception);
        }
        Map<d, BaseLocationMarker> markers = this.viewModels;
        i.c(marker, "marker");
        // Registering the marker here lets showItem, showSelected and click handling find it
        // afterwards.
        markers.put(marker, viewModel);
    }
}
