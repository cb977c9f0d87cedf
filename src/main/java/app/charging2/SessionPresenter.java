package app.charging2;

import app.account.CurrentSession;
import app.charging.ChargeSessionRouter;
import app.charging.model.SessionDetailState;
import app.mvp.lifecycle.DisposableLifecycle;
import app.mvp.lifecycle.RoutedLifecycle;
import app.location.LocationRef;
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
    public void bind(Object obj, Object obj2) {
        ChartView chartView = (ChartView) obj;
        ChargeSessionRouter chargeSessionRouter = (ChargeSessionRouter) obj2;
        // The initial state is shown at once, so the view has content before any session arrives.
        chartView.showChart(SessionDetailState.Session.INITIAL);
        // Each subscription reads the session stream on its own, so the session source is
        // subscribed once per chain.
        Observable observable = this.currentSession.stream().i0(RouterSwitchMapper.INSTANCE).S(this.ui).h0(this.worker);
        v1.c.l0.a.b(v1.c.n0.a.e(observable, new FinishHandler(chargeSessionRouter), null, null, 6), this.stopDisposables);
        Observable observable1 = this.currentSession.stream().i0(SessionSwitchMapper.INSTANCE).M(SessionStateMapper.INSTANCE).S(this.ui).h0(this.worker);
        v1.c.l0.a.b(v1.c.n0.a.e(observable1, new RouteToLocationAdapter(chartView), null, null, 6), this.stopDisposables);
        // Location and charge card use concat-style mapping, so a slow inner lookup delays later
        // sessions instead of being replaced by them.
        Observable observable2 = this.currentSession.stream().G(SessionLocationFlatMapper.INSTANCE).M(LocationStateMapper.INSTANCE).S(this.ui).h0(this.worker);
        v1.c.l0.a.b(v1.c.n0.a.e(observable2, new ShowLocationAdapter(chartView), null, null, 6), this.stopDisposables);
        Observable observable3 = this.currentSession.stream().G(ChargingSessionMapper.INSTANCE).M(ChargeCardStateMapper.INSTANCE).S(this.ui).h0(this.worker);
        v1.c.l0.a.b(v1.c.n0.a.e(observable3, new ChargeCardShowAdapter(chartView), null, null, 6), this.stopDisposables);
        // Click streams are bound to the ui scheduler and released on stop, like the data streams.
        Observable<LocationRef> observable4 = chartView.getLocationClicks().S(this.ui);
        v1.c.l0.a.b(v1.c.n0.a.e(observable4, new LocationRouteAdapter(chargeSessionRouter), null, null, 6), this.stopDisposables);
        Observable<LocationRef> observable5 = chartView.getMarkerClicks().S(this.ui);
        v1.c.l0.a.b(v1.c.n0.a.e(observable5, new MarkerRouteAdapter(chargeSessionRouter), null, null, 6), this.stopDisposables);
    }
}
