/*
 * Presenter that, on attach, shows an initial session chart and wires streams from the current
 * session and from the chart view to their handlers. Session state and session events use
 * switchMap, while the location and charge card lookups use flatMapSingle. Each stream is handed
 * with its handler to helpers that also receive stopDisposables.
 */
package app.charging2;

import app.account.CurrentSession;
import app.charging.ChargeSessionRouter;
import app.charging.model.SessionState;
import app.mvp.lifecycle.DisposableLifecycle;
import app.mvp.lifecycle.RoutedLifecycle;
import app.time.duration.AvaId;
import app.presentation.ChartView;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

public final class SessionPresenter extends DisposableLifecycle implements RoutedLifecycle {
    public final CurrentSession currentSession;
    public final Scheduler worker;
    public final Scheduler ui;

    public SessionPresenter(CurrentSession currentSession, Scheduler worker, Scheduler ui) {
        super();
        this.currentSession = currentSession;
        this.worker = worker;
        this.ui = ui;
    }

    @Override
    public void attach(Object obj, Object obj2) {
        ChartView chartView = (ChartView) obj;
        ChargeSessionRouter chargeSessionRouter = (ChargeSessionRouter) obj2;
        // The chart shows the Session state before any stream has delivered a value.
        chartView.showChart(SessionState.Session.INSTANCE);
        // switchMap drops the previous session's state stream when a new session arrives.
        // subscribeOn acts upstream even though it comes after observeOn, so work starts on the
        // worker and results arrive on ui.
        Observable observable = this.currentSession.stream().switchMap(SessionStateMapper.INSTANCE).observeOn(this.ui).subscribeOn(this.worker);
        v1.c.l0.a.b(v1.c.n0.a.e(observable, new FinishHandler(chargeSessionRouter), null, null, 6), this.stopDisposables);
        Observable observable1 = this.currentSession.stream().switchMap(SessionEventsMapper.INSTANCE).map(SessionDetailsMapper.INSTANCE).observeOn(this.ui).subscribeOn(this.worker);
        v1.c.l0.a.b(v1.c.n0.a.e(observable1, new SessionDetailsShower(chartView), null, null, 6), this.stopDisposables);
        // Location and charge card are looked up once per session with flatMapSingle, so the
        // result of an earlier session's slow lookup may still arrive after a later one's.
        Observable observable2 = this.currentSession.stream().flatMapSingle(ChargingSessionLocationMapper.INSTANCE).map(DetailsMapper.INSTANCE).observeOn(this.ui).subscribeOn(this.worker);
        v1.c.l0.a.b(v1.c.n0.a.e(observable2, new ShowLocationAdapter(chartView), null, null, 6), this.stopDisposables);
        // ChargingSessionMapper yields Required.Missing when there is no session, so a value still
        // flows on to the legend.
        Observable observable3 = this.currentSession.stream().flatMapSingle(ChargingSessionMapper.INSTANCE).map(ChargeCardStateMapper.INSTANCE).observeOn(this.ui).subscribeOn(this.worker);
        v1.c.l0.a.b(v1.c.n0.a.e(observable3, new ShowLegendAdapter(chartView), null, null, 6), this.stopDisposables);
        // Chart value changes and range changes both go to the session router; only the adapter
        // differs between them.
        Observable<AvaId> observable4 = chartView.valueChanges().observeOn(this.ui);
        v1.c.l0.a.b(v1.c.n0.a.e(observable4, new LocationRouteAdapter(chargeSessionRouter), null, null, 6), this.stopDisposables);
        Observable<AvaId> observable5 = chartView.rangeChanges().observeOn(this.ui);
        v1.c.l0.a.b(v1.c.n0.a.e(observable5, new RouteToLocationAdapter(chargeSessionRouter), null, null, 6), this.stopDisposables);
    }
}
