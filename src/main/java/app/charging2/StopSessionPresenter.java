/*
 * Presenter for stopping a charging session. At construction it asks for a charge point location
 * no older than fifteen minutes, subscribes on the worker scheduler, and takes only the first
 * value. If that value is Detailed, it is stored in locationRelay. On attach, the PlayerControls
 * view is subscribed to two streams. The current session stream, switched through
 * ChargeSessionLogger and observed on ui, goes to StopStatusHandler. The stop flow, built from the
 * stop label, the session stream and the view's dismiss events, goes to StopChargingStateHandler,
 * which also receives this presenter.
 */
package app.charging2;

import app.account.CurrentSession;
import app.charging.ChargeSessionObserver;
import app.charging.events.EventTracker;
import app.charging.events.MapDestination;
import app.charging.flow.GenericErrorHandler;
import app.charging.flow.StopSessionErrorHandler;
import app.charging.flow.StopSessionMapper;
import app.charging.session.ChargePointState;
import app.lanlevia.location.EvseLocationSource;
import app.config.Durations;
import app.mvp.lifecycle.DisposableLifecycle;
import app.mvp.lifecycle.RoutedLifecycle;
import app.presentation.PlayerControls;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import x1.m.b.i;

public final class StopSessionPresenter
extends DisposableLifecycle
implements RoutedLifecycle {
    public final io.reactivex.Scheduler worker;
    public final io.reactivex.Scheduler ui;
    public final EventTracker analytics;
    public final CurrentSession currentSession;
    public final EvseLocationSource getLocationNotOlderThan;
    public final MapDestination stopLabel;
    public final StopSessionMapper stopSessionFlow;
    public final StopSessionErrorHandler stopNotPossibleFlow;
    public final GenericErrorHandler connectivityProblemFlow;
    /**
     * Starts empty and receives at most one value, the Detailed location taken at construction. A
     * first location of any other kind leaves it empty permanently.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<ChargePointState.Detailed> locationRelay;

    public StopSessionPresenter(io.reactivex.Scheduler w2, io.reactivex.Scheduler w3, EventTracker eventTracker, CurrentSession currentSession, EvseLocationSource evseLocationSource, MapDestination mapDestination, StopSessionMapper stopSessionMapper, StopSessionErrorHandler stopSessionErrorHandler, GenericErrorHandler genericErrorHandler) {
        i.d((Object)w2, "worker");
        i.d((Object)w3, "ui");
        i.d((Object)eventTracker, "analytics");
        i.d((Object)currentSession, "currentSession");
        i.d((Object)evseLocationSource, "getLocationNotOlderThan");
        i.d((Object)mapDestination, "stopLabel");
        i.d((Object)stopSessionMapper, "stopSessionFlow");
        i.d(stopSessionErrorHandler, "stopNotPossibleFlow");
        i.d((Object)genericErrorHandler, "connectivityProblemFlow");
        this.worker = w2;
        this.ui = w3;
        this.analytics = eventTracker;
        this.currentSession = currentSession;
        this.getLocationNotOlderThan = evseLocationSource;
        this.stopLabel = mapDestination;
        this.stopSessionFlow = stopSessionMapper;
        this.stopNotPossibleFlow = stopSessionErrorHandler;
        this.connectivityProblemFlow = genericErrorHandler;
        this.locationRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
        // firstOrError keeps only the first location. If the source completes without one, the
        // Single fails with NoSuchElementException instead of emitting.
        io.reactivex.Single<ChargePointState> single = evseLocationSource.observeLocation(Durations.FIFTEEN_MINUTES).subscribeOn(w2).firstOrError();
        i.c(single, "getLocationNotOlderThan(\u2026          .firstOrError()");
        // keeps the first location only when it is a detailed one
        Function1<ChargePointState, Unit> onLocation = new Function1<ChargePointState, Unit>(){

            public Unit invoke(ChargePointState object) {
                object = (ChargePointState)object;
                if (object instanceof ChargePointState.Detailed) {
                    StopSessionPresenter.this.locationRelay.accept((ChargePointState.Detailed)object);
                }
                return Unit.INSTANCE;
            }
        };
        v1.c.l0.a.b(v1.c.n0.a.f(single, onLocation, null, 2), this.startDisposables);
    }

    @Override
    public void attach(Object object, Object object2) {
        // Casting before any subscription means a wrong view or router type throws
        // ClassCastException with nothing subscribed.
        PlayerControls view = (PlayerControls)object;
        ChargeSessionObserver router = (ChargeSessionObserver)object2;
        i.d(view, "view");
        i.d(router, "router");
        // switchMap follows only the stream ChargeSessionLogger returns for the newest session.
        // subscribeOn(worker) sets where the source is subscribed, and observeOn(ui) moves results
        // to ui before StopStatusHandler runs.
        Observable observable = this.currentSession.stream().subscribeOn(this.worker).switchMap(ChargeSessionLogger.INSTANCE).observeOn(this.ui);
        i.c(observable, "currentSession.stream()\n\u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(observable, new StopStatusHandler(view), null, null, 6), this.stopDisposables);
        // The stop flow takes its own subscription to currentSession.stream(), separate from the
        // status stream above, and is likewise observed on ui.
        Observable<StopSessionMapper.StopState> stopStates = this.stopSessionFlow.observeStopState(this.stopLabel, this.currentSession.stream(), view.dismissEvents()).observeOn(this.ui);
        i.c(stopStates, "stopSessionFlow(stopLabe\u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(stopStates, new StopChargingStateHandler(this, view), null, null, 6), this.stopDisposables);
    }
}
