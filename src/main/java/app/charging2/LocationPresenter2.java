/*
 * Presenter that, once attached to a connector status view and a charge status view, builds the
 * location-loading pipeline and wires the view's start and stop clicks to handlers. Refresh
 * signals pass through a delay, a switchMap to MaxAgeCacheMapper and then LocationsLoader, which
 * writes the latest detailed charge point state back into this presenter. The selected-location
 * stream and the two click streams are each handed, together with a handler, to helpers that also
 * receive stopDisposables.
 */
package app.charging2;

import app.account.CustomerDetailsStream;
import app.account.GetRoute;
import app.session.DistanceUnitSetting;
import app.booking.support.ChargeHistoryMapper;
import app.lanlevia.location.LocationSource;
import app.charging.ChargeStatusView;
import app.charging.events.EventTracker;
import app.charging.model.LocationIdSource;
import app.charging.session.ChargePointState;
import app.charging.tariff.ConnectorsGroupMapper;
import app.mvp.lifecycle.DisposableLifecycle;
import app.mvp.lifecycle.RoutedLifecycle;
import app.error2.ViewComposers;
import app.presentation.ConnectorStatusView;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public final class LocationPresenter2 extends DisposableLifecycle implements RoutedLifecycle {
    /**
     * Mutable field, written by LocationsLoader each time a detailed state is loaded, and null
     * until it is first assigned.
     */
    public ChargePointState.Detailed detailedState;
    public final EventTracker appAnalytics;
    public final GetRoute getRoute;
    public final LocationSource getLocationNotOlderThan;
    public final Scheduler worker;
    public final Scheduler ui;
    public final ViewComposers viewComposers;
    public final CustomerDetailsStream getEstimatedPriceRange;
    public final ChargeHistoryMapper connectorsGroupTransformer;
    public final ConnectorsGroupMapper toListConnectorsGroup;
    public final LocationIdSource selectedLocations;
    /**
     * Delay applied to each refresh signal on the worker scheduler.
     */
    public final long delayMillis;
    /**
     * Seed value that enters the refresh pipeline first, ahead of any refresh.
     */
    public final long maxAgeMillis;
    public final DistanceUnitSetting distanceUnitSetting;
    public final CompositeDisposable disposables;
    /**
     * A PublishRelay keeps no value, so any refresh accepted before the pipeline is subscribed is
     * lost.
     */
    public final PublishRelay<Long> refreshes;

    public LocationPresenter2(EventTracker appAnalytics, GetRoute getRoute, LocationSource getLocationNotOlderThan, Scheduler worker, Scheduler ui, ViewComposers viewComposers, CustomerDetailsStream getEstimatedPriceRange, ChargeHistoryMapper connectorsGroupTransformer, ConnectorsGroupMapper toListConnectorsGroup, LocationIdSource selectedLocations, long delayMillis, long maxAgeMillis, DistanceUnitSetting distanceUnitSetting) {
        super();
        this.appAnalytics = appAnalytics;
        this.getRoute = getRoute;
        this.getLocationNotOlderThan = getLocationNotOlderThan;
        this.worker = worker;
        this.ui = ui;
        this.viewComposers = viewComposers;
        this.getEstimatedPriceRange = getEstimatedPriceRange;
        this.connectorsGroupTransformer = connectorsGroupTransformer;
        this.toListConnectorsGroup = toListConnectorsGroup;
        this.selectedLocations = selectedLocations;
        this.delayMillis = delayMillis;
        this.maxAgeMillis = maxAgeMillis;
        this.distanceUnitSetting = distanceUnitSetting;
        this.disposables = new CompositeDisposable();
        PublishRelay<Long> publishRelay = PublishRelay.create();
        this.refreshes = publishRelay;
    }

    @Override
    public void attach(Object obj, Object obj2) {
        ConnectorStatusView connectorStatusView = (ConnectorStatusView) obj;
        ChargeStatusView chargeStatusView = (ChargeStatusView) obj2;
        // The view is put into its refreshing state before any stream is set up.
        connectorStatusView.setRefreshing(true);
        // Refresh requests are delayed on the worker and start with an initial signal
        Observable observable = this.refreshes.map(ConstantMapper2.INSTANCE).delay(this.delayMillis, TimeUnit.MILLISECONDS, this.worker).startWith(this.maxAgeMillis).switchMap(new MaxAgeCacheMapper<>(this)).subscribeOn(this.worker).flatMapSingle(new LocationsLoader<>(this));
        // Only selections that pass IsSomePredicate go on. The refresh pipeline is not subscribed
        // here; it is passed into LocationDataConsumer together with the view.
        Observable observable1 = this.selectedLocations.observeLocation().subscribeOn(this.worker).filter(IsSomePredicate.INSTANCE).map(AsVehicleMapper.instance).observeOn(this.ui);
        v1.c.l0.a.b(v1.c.n0.a.e(observable1, new LocationDataConsumer(connectorStatusView, observable), null, null, 6), this.stopDisposables);
        // The clickThrottle transformer is composed onto start clicks, which then go to
        // RouteLocationIdHandler on the ui scheduler.
        Observable observable2 = connectorStatusView.startEvents().compose(this.viewComposers.clickThrottle()).observeOn(this.ui);
        v1.c.l0.a.b(v1.c.n0.a.e(observable2, new RouteLocationIdHandler(chargeStatusView), null, null, 6), this.stopDisposables);
        // Stop clicks get the same transformer and go to SubdetailNavigator, which receives this
        // presenter as well as the charge status view.
        Observable observable3 = connectorStatusView.stopEvents().compose(this.viewComposers.clickThrottle()).observeOn(this.ui);
        v1.c.l0.a.b(v1.c.n0.a.e(observable3, new SubdetailNavigator(this, chargeStatusView), null, null, 6), this.stopDisposables);
    }
}
