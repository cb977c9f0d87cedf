/*
 * Stands between callers and a StatusBarView that may not exist yet. Each command becomes a relay
 * value, and bind subscribes the bound view to those relays, so it gets the latest padding,
 * loading flag, camera move and route, plus the full history of marker events. In the other
 * direction, bind pipes the presenter's camera, tap and marker streams into publish relays that
 * outlive attach and detach, so subscribers of observeActions, observeLocation and observeItems
 * keep their subscriptions. The order must be attachView, then commands and bind, then detach.
 * attachView creates the per-view relays, and detach drops them along with every bind
 * subscription.
 */
package app.map.view;

import android.view.View;

import app.charging.model.BaseLocationMarker;
import app.charging.session.Coordinate;
import app.charging.session.Route;
import app.map.bounds.BoundsChanged;
import app.main.ui.common.statusbar.Padding;
import app.main.ui.common.statusbar.StatusBarPresenterView;
import app.main.ui.common.statusbar.StatusBarView;
import app.retry.lifecycle.LoggingResourceObserver;

import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.ArrayList;

public class RelayMapView implements StatusBarPresenterView {
    /**
     * Marker commands are wrapped in these event types so one ordered relay can carry adds,
     * updates and removals, and bind can send each one to the matching presenter call.
     */
    public static class AddMarkerEvent {
        public final BaseLocationMarker viewModel;
        public AddMarkerEvent(final BaseLocationMarker viewModel) {
            super();
            this.viewModel = viewModel;
        }
    }

    /**
     * Bundles the moveCamera arguments so the behaviour relay can hold the latest request as one
     * value.
     */
    public static class CameraMoveEvent {
        public final boolean animate;
        public final LatLng latLng;
        public final float zoom;
        public CameraMoveEvent(final LatLng latLng, final float zoom, final boolean animate) {
            super();
            this.latLng = latLng;
            this.zoom = zoom;
            this.animate = animate;
        }
    }
    public static class RemoveMarkerEvent {
        public final BaseLocationMarker viewModel;
        public RemoveMarkerEvent(final BaseLocationMarker viewModel) {
            super();
            this.viewModel = viewModel;
        }
    }
    public static class UpdateMarkerEvent {
        public final BaseLocationMarker viewModel;
        public UpdateMarkerEvent(final BaseLocationMarker viewModel) {
            super();
            this.viewModel = viewModel;
        }
    }

    /**
     * A behaviour relay gives a new subscriber only its latest value. That is enough for state
     * where each new value fully replaces the old one.
     */
    public com.jakewharton.rxrelay2.BehaviorRelay<CameraMoveEvent> cameraRelay;
    /**
     * A replay relay keeps every marker event, so a view bound late rebuilds its markers by
     * applying adds, updates and removals in their original order. The buffer lasts until the next
     * attachView or detach.
     */
    public com.jakewharton.rxrelay2.ReplayRelay<Object> markerEventRelay;
    public com.jakewharton.rxrelay2.BehaviorRelay<Padding> paddingRelay;
    public com.jakewharton.rxrelay2.BehaviorRelay<Route> routeRelay;
    public com.jakewharton.rxrelay2.BehaviorRelay<Boolean> visibilityRelay;
    /**
     * Holds the subscriptions made in bind. clear() in detach disposes them but leaves the
     * container usable for a later bind.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * bind compares each route with this one by equals to tell a clear request from a real route;
     * its coordinates are all zero and its list is empty.
     */
    public final Route emptyRoute;
    /**
     * The three publish relays are created once per object and never replaced, unlike the per-view
     * relays.
     */
    public final PublishRelay<BoundsChanged> cameraChangeRelay;
    public final PublishRelay<LatLng> clickRelay;
    public final PublishRelay<BaseLocationMarker> markerClickRelay;
    public View view;
    public RelayMapView() {
        super();
        this.emptyRoute = new Route(new Coordinate(0.0,0.0), new Coordinate(0.0, 0.0), 0L, new ArrayList());
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.cameraChangeRelay = PublishRelay.create();
        this.clickRelay = PublishRelay.create();
        this.markerClickRelay = PublishRelay.create();
    }

    /**
     * Like every relay-backed command, this needs attachView first; before that, or after detach,
     * the relay is null.
     */
    @Override
    public void showPadding(Padding padding) {
        this.paddingRelay.accept(padding);
    }

    /**
     * Creates new relays on each call, which throws away anything buffered for a previous view.
     */
    @Override
    public void attachView(final View view) {
        this.view = view;
        this.paddingRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
        this.visibilityRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
        this.cameraRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
        this.markerEventRelay = com.jakewharton.rxrelay2.ReplayRelay.create();
        this.routeRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
    }

    @Override
    public void showItem(final BaseLocationMarker viewModel) {
        this.markerEventRelay.accept(new UpdateMarkerEvent(viewModel));
    }

    @Override
    public void showDetails(final Route route) {
        this.routeRelay.accept(route);
    }

    @Override
    public void showSelected(final BaseLocationMarker viewModel) {
        this.markerEventRelay.accept(new RemoveMarkerEvent(viewModel));
    }

    /**
     * Pushes the empty route rather than leaving the relay alone. The behaviour relay's latest
     * value then means "no route", so a later bind calls showEmpty instead of redrawing an old
     * route.
     */
    @Override
    public void showEmpty() {
        this.routeRelay.accept(this.emptyRoute);
    }

    @Override
    public void moveCamera(final LatLng latLng, final float zoom, final boolean animate) {
        this.cameraRelay.accept(new CameraMoveEvent(latLng, zoom, animate));
    }

    /**
     * Disposes every bind subscription and nulls the relays and the view. The publish relays stay,
     * so their downstream subscribers carry over to the next bind.
     */
    @Override
    public void detach() {
        this.disposables.clear();
        this.view = null;
        this.paddingRelay = null;
        this.visibilityRelay = null;
        this.cameraRelay = null;
        this.markerEventRelay = null;
        this.routeRelay = null;
    }

    @Override
    public Observable<LatLng> observeLocation() {
        return this.clickRelay;
    }

    @Override
    public Observable<BaseLocationMarker> observeItems() {
        return this.markerClickRelay;
    }

    @Override
    public Observable<BoundsChanged> observeActions() {
        return this.cameraChangeRelay;
    }

    /**
     * Goes through visibilityRelay, so the bound view's setLoading gets the latest value as soon
     * as it binds.
     */
    @Override
    public void setLoading(final boolean loading) {
        this.visibilityRelay.accept(loading);
    }

    /**
     * Acts on the attached View right away, with no relay in between. INVISIBLE hides it but keeps
     * its layout space, and the call needs a non-null view from attachView.
     */
    @Override
    public void setVisible(final boolean visible) {
        this.view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showMarker(final BaseLocationMarker viewModel) {
        this.markerEventRelay.accept(new AddMarkerEvent(viewModel));
    }

    /**
     * Each subscription is added to disposables so detach can cancel it. Because the per-view
     * relays replay their state, the view catches up on everything sent since attachView.
     */
    @Override
    public void bind(final StatusBarView view) {
        final io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        LoggingResourceObserver<Padding> paddingReceiver = new LoggingResourceObserver<Padding>() {
            @Override
            public void onNext(Padding o) {
                Padding padding = (Padding) o;
                view.showPadding(padding);
            }
        };
        this.paddingRelay.subscribe(paddingReceiver);

        disposables.add(paddingReceiver);
        final io.reactivex.disposables.CompositeDisposable disposables2 = this.disposables;
        LoggingResourceObserver<Boolean> loadingReceiver = new LoggingResourceObserver<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                Boolean visible = (Boolean) o;
                view.setLoading(visible);
            }
        };
        this.visibilityRelay.subscribe(loadingReceiver);

        disposables2.add(loadingReceiver);

        final io.reactivex.disposables.CompositeDisposable disposables3 = this.disposables;
        LoggingResourceObserver<CameraMoveEvent> cameraMoveReceiver = new LoggingResourceObserver<CameraMoveEvent>() {
            @Override
            public void onNext(CameraMoveEvent o) {
                CameraMoveEvent cameraMoveEvent = (CameraMoveEvent) o;
                view.moveCamera(cameraMoveEvent.latLng, cameraMoveEvent.zoom, cameraMoveEvent.animate);
            }
        };
        this.cameraRelay.subscribe(cameraMoveReceiver);

        disposables3.add(cameraMoveReceiver);
        final io.reactivex.disposables.CompositeDisposable disposables4 = this.disposables;
        // Sends each event to the presenter call for its type; objects of any other type are
        // ignored.
        LoggingResourceObserver<Object> markerReceiver = new LoggingResourceObserver<Object>() {
            @Override
            public void onNext(Object event) {
                if (event instanceof AddMarkerEvent) {
                    view.showMarker(((AddMarkerEvent)event).viewModel);
                }
                else if (event instanceof UpdateMarkerEvent) {
                    view.showItem(((UpdateMarkerEvent)event).viewModel);
                }
                else if (event instanceof RemoveMarkerEvent) {
                    view.showSelected(((RemoveMarkerEvent)event).viewModel);
                }
            }
        };
        this.markerEventRelay.subscribe(markerReceiver);
        disposables4.add(markerReceiver);
        final io.reactivex.disposables.CompositeDisposable disposables5 = this.disposables;
        LoggingResourceObserver<Route> routeReceiver = new LoggingResourceObserver<Route>() {
            @Override
            public void onNext(Route o) {
                Route route = (Route) o;
                // The empty route is a sentinel for clearing the drawn route.
                if (route.equals(RelayMapView.this.emptyRoute)) {
                    view.showEmpty();
                }
                else {
                    view.showDetails(route);
                }
            }
        };
        this.routeRelay.subscribe(routeReceiver);
        disposables5.add(routeReceiver);
        final io.reactivex.disposables.CompositeDisposable disposables6 = this.disposables;
        // bind only works with a GoogleMapPresenter; any other StatusBarView throws
        // ClassCastException here.
        final GoogleMapPresenter googleMapPresenter = (GoogleMapPresenter)view;
        // Each presenter stream feeds its publish relay as a consumer. The returned Disposables
        // join the others, so detach ends the forwarding.
        disposables6.add(googleMapPresenter.observeActions().subscribe(this.cameraChangeRelay));
        this.disposables.add(googleMapPresenter.observeLocation().subscribe(this.clickRelay));
        this.disposables.add(googleMapPresenter.observeItems().subscribe(this.markerClickRelay));
    }


}
