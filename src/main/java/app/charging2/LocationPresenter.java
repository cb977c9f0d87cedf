/*
 * Presenter that wires a view's click streams and a location-request pipeline while attached.
 * Navigate and report clicks reach UiEventHandler on the UI scheduler, and vehicle-selection
 * clicks run through PlaceIdMapper. Location requests combine an initial trigger with relay and
 * click requests; the relay and click requests are delayed first. Each request is then switched
 * onto MaxAgeLocationMapper on the worker scheduler, and results return to the UI scheduler for
 * VehicleStateHandler. The relays are created once per presenter, so every attach shares them.
 */
package app.charging2;

import android.content.res.Resources;

import app.charging.events.EventTracker;
import app.mvp.lifecycle.DisposableLifecycle;
import app.mvp.lifecycle.RoutedLifecycle;
import app.domain.location.LocationTrigger;
import app.charging.session.ChargePointState;
import app.account.CustomerDetailsStream;
import app.account.GetPrimaryVehicle;
import app.account.GetRoute;
import app.account.FlagSource;
import app.account.RangeSetter;
import app.session.DistanceUnitSetting;
import app.lanlevia.location.LocationSource;
import app.charging.tariff.TariffMapper;
import app.charging.ChargeSessionPresenter;
import app.booking.support.ChargeHistoryMapper;
import app.presentation.EventsView2;
import app.error2.ViewComposers;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import unnamed.UiEventHandler;

public final class LocationPresenter extends DisposableLifecycle implements RoutedLifecycle {
    public final EventTracker analytics;
    /**
     * Scheduler for the request delay and for running the location switchMap.
     */
    public final Scheduler worker;
    /**
     * Scheduler on which click handlers, request side effects and location results are observed.
     */
    public final Scheduler ui;
    public final FlagSource isLoggedIn;
    public final GetPrimaryVehicle getPrimaryVehicle;
    public final RangeSetter setEstimatedPriceRange;
    public final CustomerDetailsStream getEstimatedPriceRange;
    public final GetRoute getRoute;
    public final LocationSource getLocationNotOlderThan;
    public final ViewComposers viewComposers;
    public final ChargeHistoryMapper connectorsGroupTransformer;
    public final TariffMapper detailConnectorsGroupMapper;
    public final DistanceUnitSetting distanceUnitSetting;
    public final long timeoutMillis;
    /**
     * Applied only to relay and click requests, because the initial trigger is added after the
     * delay. Example: with 500, the trigger is handled at subscription, while a click at time 0 is
     * handled at 500.
     */
    public final long retryDelayMillis;
    public final CompositeDisposable disposables;
    /**
     * As a BehaviorRelay it replays its latest value to each new subscriber and, like any relay,
     * never terminates.
     */
    public final BehaviorRelay<ChargePointState.Detailed> selectedChargeTokenRelay;
    /**
     * A PublishRelay delivers only to current subscribers, so requests pushed before attach
     * subscribes are not replayed.
     */
    public final PublishRelay<Long> locationRequestRelay;

    public LocationPresenter(EventTracker analytics, Scheduler worker, Scheduler ui, FlagSource isLoggedIn,
            GetPrimaryVehicle getPrimaryVehicle, RangeSetter setEstimatedPriceRange,
            CustomerDetailsStream getEstimatedPriceRange, GetRoute getRoute,
            LocationSource getLocationNotOlderThan, ViewComposers viewComposers,
            ChargeHistoryMapper connectorsGroupTransformer, TariffMapper detailConnectorsGroupMapper,
            DistanceUnitSetting distanceUnitSetting, long timeoutMillis, long retryDelayMillis) {
        // Fail fast on null dependencies; the two long settings are primitives and need no check.
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(ui, "ui");
        Intrinsics.checkNotNullParameter(isLoggedIn, "isLoggedIn");
        Intrinsics.checkNotNullParameter(getPrimaryVehicle, "getPrimaryVehicle");
        Intrinsics.checkNotNullParameter(setEstimatedPriceRange, "setEstimatedPriceRange");
        Intrinsics.checkNotNullParameter(getEstimatedPriceRange, "getEstimatedPriceRange");
        Intrinsics.checkNotNullParameter(getRoute, "getRoute");
        Intrinsics.checkNotNullParameter(getLocationNotOlderThan, "getLocationNotOlderThan");
        Intrinsics.checkNotNullParameter(viewComposers, "viewComposers");
        Intrinsics.checkNotNullParameter(connectorsGroupTransformer, "connectorsGroupTransformer");
        Intrinsics.checkNotNullParameter(detailConnectorsGroupMapper, "detailConnectorsGroupMapper");
        Intrinsics.checkNotNullParameter(distanceUnitSetting, "distanceUnitSetting");
        this.analytics = analytics;
        this.worker = worker;
        this.ui = ui;
        this.isLoggedIn = isLoggedIn;
        this.getPrimaryVehicle = getPrimaryVehicle;
        this.setEstimatedPriceRange = setEstimatedPriceRange;
        this.getEstimatedPriceRange = getEstimatedPriceRange;
        this.getRoute = getRoute;
        this.getLocationNotOlderThan = getLocationNotOlderThan;
        this.viewComposers = viewComposers;
        this.connectorsGroupTransformer = connectorsGroupTransformer;
        this.detailConnectorsGroupMapper = detailConnectorsGroupMapper;
        this.distanceUnitSetting = distanceUnitSetting;
        this.timeoutMillis = timeoutMillis;
        this.retryDelayMillis = retryDelayMillis;
        this.disposables = new CompositeDisposable();
        // Built once here, so repeated attaches of this presenter share the same relays.
        BehaviorRelay<ChargePointState.Detailed> create = BehaviorRelay.create();
        Intrinsics.checkNotNullExpressionValue(create, "BehaviorRelay.create<LocationOptional.Present>()");
        this.selectedChargeTokenRelay = create;
        PublishRelay<Long> create2 = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(create2, "PublishRelay.create<Long>()");
        this.locationRequestRelay = create2;
    }

    @Override
    public void attach(Object view, Object router) {
        EventsView2 eventsView = (EventsView2) view;
        ChargeSessionPresenter sessionRouter = (ChargeSessionPresenter) router;
        Intrinsics.checkNotNullParameter(eventsView, "view");
        Intrinsics.checkNotNullParameter(sessionRouter, "router");
        // Resources are read once per attach and handed to MaxAgeLocationMapper.
        Resources resources = eventsView.getContext().getResources();
        // Each click stream passes through the shared view composer and then hops to the UI
        // scheduler before UiEventHandler runs. The integer argument differs per stream: 0 for
        // navigate and 1 for report.
        Observable navigateClicks = eventsView.navigateClicks().compose(this.viewComposers.a()).observeOn(this.ui);
        Intrinsics.checkNotNullExpressionValue(navigateClicks, "view.navigateClicks()\n  \u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(navigateClicks, new UiEventHandler(0, this, sessionRouter), null, null, 6), this.stopDisposables);
        Observable reportClicks = eventsView.reportClicks().compose(this.viewComposers.a()).observeOn(this.ui);
        Intrinsics.checkNotNullExpressionValue(reportClicks, "view.reportClicks()\n    \u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(reportClicks, new UiEventHandler(1, this, sessionRouter), null, null, 6), this.stopDisposables);
        // flatMapSingle runs the Single from each click concurrently and merges the results, so
        // overlapping clicks do not cancel each other.
        Observable selectVehicleClicks = eventsView.selectVehicleClicks().compose(this.viewComposers.a())
                .flatMapSingle(new PlaceIdMapper<>(this, sessionRouter));
        Intrinsics.checkNotNullExpressionValue(selectVehicleClicks, "view.selectVehicleClicks\u2026          }\n            }");
        v1.c.l0.a.b(v1.c.n0.a.e(selectVehicleClicks, null, null, null, 7), this.stopDisposables);
        // Location requests come from the relay and from view clicks, starting with an initial request
        Observable locationRequests = Observable.merge(this.locationRequestRelay.compose(this.viewComposers.a()).map(ConstantMapper.INSTANCE),
                eventsView.clickEvents().map(UiEventToConstantMapper.INSTANCE)).delay(this.retryDelayMillis, TimeUnit.MILLISECONDS, this.worker)
                .startWith(LocationTrigger.INSTANCE).observeOn(this.ui);
        // Every request, including the initial trigger, passes through enableOnTick on the UI
        // scheduler before the work moves to the worker.
        EnableOnTickConsumer enableOnTick = new EnableOnTickConsumer<>(eventsView);
        Consumer<Object> emptyConsumer = v1.c.i0.b.a.d;
        Action emptyAction = v1.c.i0.b.a.c;
        // switchMap drops an unfinished lookup when a newer request arrives, so only the latest
        // request's result reaches the view.
        Observable locationStream = locationRequests.doOnNext(enableOnTick).observeOn(this.worker)
                .switchMap(new MaxAgeLocationMapper<>(this, eventsView, resources)).observeOn(this.ui);
        Intrinsics.checkNotNullExpressionValue(locationStream, "locationRequestStream\n  \u2026           .observeOn(ui)");
        // Results are rendered by VehicleStateHandler after the hop back to the UI scheduler.
        v1.c.l0.a.b(v1.c.n0.a.e(locationStream, new VehicleStateHandler(eventsView), null, null, 6), this.stopDisposables);
    }
}
