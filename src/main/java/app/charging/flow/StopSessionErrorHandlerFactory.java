/*
 * Builds a new StopSessionErrorHandler on each get() call, handing it the EventTracker fetched
 * from its provider at that moment.
 */
package app.charging.flow;

import app.charging.events.EventTracker;

public final class StopSessionErrorHandlerFactory implements w1.a.a {
    public final w1.a.a<EventTracker> analytics;

    public StopSessionErrorHandlerFactory(w1.a.a<EventTracker> analytics) {
        this.analytics = analytics;
    }

    @Override // w1.a.a
    public Object get() {
        return new StopSessionErrorHandler(this.analytics.get());
    }
}
