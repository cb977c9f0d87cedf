/*
 * Creates a new StopSessionMapper on each get() call. It pulls fresh values from the EventTracker,
 * ViewComposers and ReportFetcher providers and passes them in that order.
 */
package app.charging.flow;

import app.charging.events.EventTracker;
import app.account.ReportFetcher;
import app.error2.ViewComposers;

public final class StopPresenterFactory implements w1.a.a {
    public final w1.a.a<EventTracker> analytics;
    /**
     * The field named schedulers holds the ViewComposers provider.
     */
    public final w1.a.a<ViewComposers> schedulers;
    public final w1.a.a<ReportFetcher> sessionService;

    public StopPresenterFactory(w1.a.a<EventTracker> analytics, w1.a.a<ViewComposers> schedulers, w1.a.a<ReportFetcher> sessionService) {
        this.analytics = analytics;
        this.schedulers = schedulers;
        this.sessionService = sessionService;
    }

    @Override // w1.a.a
    public Object get() {
        return new StopSessionMapper(this.analytics.get(), this.schedulers.get(), this.sessionService.get());
    }
}
