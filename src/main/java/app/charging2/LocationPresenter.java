package app.charging2;

import android.content.res.Resources;

import app.analytics.Analytics;
import app.mvp.lifecycle.DisposableLifecycle;
import app.mvp.lifecycle.RoutedLifecycle;
import app.domain.location.LocationTrigger;
import app.domain.model.LocationOptional;
import app.domain.usecase.GetEstimatedPriceRange;
import app.account.GetPrimaryVehicle;
import app.account.GetRoute;
import app.domain.usecase.IsLoggedIn;
import app.domain.usecase.SetEstimatedPriceRange;
import app.session.DistanceUnitSetting;
import app.presentation.location.GetLocationNotOlderThan;
import app.charging.tariff.TariffMapper;
import app.charging.ChargeSessionPresenter;
import app.presentation.transformer.ConnectorsGroupTransformer;
import app.presentation.EventsView2;
import app.rx.ViewComposerRegistry;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import unnamed.RouterClickHandler;

/**
 * Binds the location screen: navigation, report and vehicle clicks, plus a location stream
 * triggered by requests and clicks.
 */
public final class LocationPresenter extends DisposableLifecycle implements RoutedLifecycle {
    public final Analytics analytics;
    public final Scheduler worker;
    public final Scheduler ui;
    public final IsLoggedIn isLoggedIn;
    public final GetPrimaryVehicle getPrimaryVehicle;
    public final SetEstimatedPriceRange setEstimatedPriceRange;
    public final GetEstimatedPriceRange getEstimatedPriceRange;
    public final GetRoute getRoute;
    public final GetLocationNotOlderThan getLocationNotOlderThan;
    public final ViewComposerRegistry viewComposers;
    public final ConnectorsGroupTransformer connectorsGroupTransformer;
    public final TariffMapper detailConnectorsGroupMapper;
    public final DistanceUnitSetting distanceUnitSetting;
    public final long timeoutMillis;
    public final long retryDelayMillis;
    public final CompositeDisposable disposables;
    /**
     * Behaviour relay keeps the last selected location for late subscribers; the publish relay
     * only passes on requests made after subscribing.
     */
    public final BehaviorRelay<LocationOptional.Present> selectedChargeTokenRelay;
    public final PublishRelay<Long> locationRequestRelay;

    public LocationPresenter(Analytics analytics, Scheduler worker, Scheduler ui, IsLoggedIn isLoggedIn,
            GetPrimaryVehicle getPrimaryVehicle, SetEstimatedPriceRange setEstimatedPriceRange,
            GetEstimatedPriceRange getEstimatedPriceRange, GetRoute getRoute,
            GetLocationNotOlderThan getLocationNotOlderThan, ViewComposerRegistry viewComposers,
            ConnectorsGroupTransformer connectorsGroupTransformer, TariffMapper detailConnectorsGroupMapper,
            DistanceUnitSetting distanceUnitSetting, long timeoutMillis, long retryDelayMillis) {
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
        // All subscriptions made in bind go to stopDisposables; this composite is not filled in
        // the shown code.
        this.disposables = new CompositeDisposable();
        BehaviorRelay<LocationOptional.Present> create = BehaviorRelay.create();
        Intrinsics.checkNotNullExpressionValue(create, "BehaviorRelay.create<LocationOptional.Present>()");
        this.selectedChargeTokenRelay = create;
        PublishRelay<Long> create2 = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(create2, "PublishRelay.create<Long>()");
        this.locationRequestRelay = create2;
    }

    @Override
    public void bind(Object view, Object router) {
        EventsView2 eventsView = (EventsView2) view;
        ChargeSessionPresenter sessionRouter = (ChargeSessionPresenter) router;
        Intrinsics.checkNotNullParameter(eventsView, "view");
        Intrinsics.checkNotNullParameter(sessionRouter, "router");
        Resources resources = eventsView.getContext().getResources();
        // Click streams are composed with the registry scheduler and handled on the UI scheduler,
        // because routing touches views.
        Observable navigateClicks = eventsView.navigateClicks().n(this.viewComposers.scheduler()).S(this.ui);
        Intrinsics.checkNotNullExpressionValue(navigateClicks, "view.navigateClicks()\n  \u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(navigateClicks, new RouterClickHandler(0, this, sessionRouter), null, null, 6), this.stopDisposables);
        Observable reportClicks = eventsView.reportClicks().n(this.viewComposers.scheduler()).S(this.ui);
        Intrinsics.checkNotNullExpressionValue(reportClicks, "view.reportClicks()\n    \u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(reportClicks, new RouterClickHandler(1, this, sessionRouter), null, null, 6), this.stopDisposables);
        // Vehicle clicks are flat-mapped into the handler stream and subscribed without a
        // consumer; the work happens inside the mapper.
        Observable selectVehicleClicks = eventsView.selectVehicleClicks().n(this.viewComposers.scheduler())
                .G(new PlaceIdMapper<>(this, sessionRouter));
        Intrinsics.checkNotNullExpressionValue(selectVehicleClicks, "view.selectVehicleClicks\u2026          }\n            }");
        v1.c.l0.a.b(v1.c.n0.a.e(selectVehicleClicks, null, null, null, 7), this.stopDisposables);
        // Location requests come from the relay and from view clicks, starting with an initial request
        Observable locationRequests = Observable.N(this.locationRequestRelay.n(this.viewComposers.scheduler()).M(ConstantMapper.INSTANCE),
                eventsView.clickEvents().M(UiEventToConstantMapper.INSTANCE)).r(this.timeoutMillis, TimeUnit.MILLISECONDS, this.worker)
                .d0(LocationTrigger.INSTANCE).S(this.ui);
        EnableOnTickConsumer enableOnTick = new EnableOnTickConsumer<>(eventsView);
        Consumer<Object> emptyConsumer = v1.c.i0.b.a.d;
        Action emptyAction = v1.c.i0.b.a.c;
        // Each tick re-enables the view before the lookup; the switch-map drops an older location
        // lookup when a newer request arrives.
        Observable locationStream = locationRequests.v(enableOnTick, emptyConsumer, emptyAction, emptyAction).S(this.worker)
                .i0(new MaxAgeLocationMapper<>(this, eventsView, resources)).S(this.ui);
        Intrinsics.checkNotNullExpressionValue(locationStream, "locationRequestStream\n  \u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(locationStream, new VehicleStateHandler(eventsView), null, null, 6), this.stopDisposables);
    }
}
