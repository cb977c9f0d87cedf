/*
 * Builds a StopsPresenter from ten injected providers. It calls get() on every provider each time
 * its own get() runs, so each call yields a new presenter.
 */
package app.charging.flow;

import android.content.res.Resources;

import app.charging.events.EventTracker;
import app.booking.support.ChargeHistoryMapper;
import app.charging.tariff.ConnectorsGroupMapper;
import app.account.CustomerDetailsStream;
import app.account.GetDistance;
import app.session.DistanceUnitSetting;
import app.error2.ViewComposers;

import io.reactivex.Scheduler;

public final class PresenterFactory implements w1.a.a {
    /**
     * Field names do not follow the types they hold; for example, locationStore supplies Resources
     * and sessionService supplies the ConnectorsGroupMapper. Go by the generic type when wiring.
     */
    public final w1.a.a<EventTracker> analytics;
    public final w1.a.a<ViewComposers> estimateRepository;
    public final w1.a.a<Scheduler> ioScheduler;
    public final w1.a.a<Resources> locationStore;
    public final w1.a.a<ConnectorsGroupMapper> sessionService;
    public final w1.a.a<DistanceUnitSetting> sessionStore;
    public final w1.a.a<GetDistance> settings;
    public final w1.a.a<CustomerDetailsStream> tariffPresenter;
    public final w1.a.a<Scheduler> uiScheduler;
    public final w1.a.a<ChargeHistoryMapper> sensorReportInfo;

    /**
     * Parameter order differs from field order. get() passes values in this constructor order: io
     * and ui schedulers, EventTracker, ViewComposers, Resources, CustomerDetailsStream,
     * GetDistance, ChargeHistoryMapper, ConnectorsGroupMapper, DistanceUnitSetting. That order
     * must match the StopsPresenter constructor.
     */
    public PresenterFactory(w1.a.a<Scheduler> ioScheduler, w1.a.a<Scheduler> uiScheduler, w1.a.a<EventTracker> analytics, w1.a.a<ViewComposers> estimateRepository, w1.a.a<Resources> locationStore, w1.a.a<CustomerDetailsStream> tariffPresenter, w1.a.a<GetDistance> settings, w1.a.a<ChargeHistoryMapper> sensorReportInfo, w1.a.a<ConnectorsGroupMapper> sessionService, w1.a.a<DistanceUnitSetting> sessionStore) {
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.analytics = analytics;
        this.estimateRepository = estimateRepository;
        this.locationStore = locationStore;
        this.tariffPresenter = tariffPresenter;
        this.settings = settings;
        this.sensorReportInfo = sensorReportInfo;
        this.sessionService = sessionService;
        this.sessionStore = sessionStore;
    }

    @Override // w1.a.a
    public Object get() {
        // The two Scheduler providers share one type, so swapping ioScheduler and uiScheduler
        // would still compile but would change which threads run the work.
        return new StopsPresenter(this.ioScheduler.get(), this.uiScheduler.get(), this.analytics.get(), this.estimateRepository.get(), this.locationStore.get(), this.tariffPresenter.get(), this.settings.get(), this.sensorReportInfo.get(), this.sessionService.get(), this.sessionStore.get());
    }
}
