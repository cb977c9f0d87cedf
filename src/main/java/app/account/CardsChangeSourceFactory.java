/*
 * Builds a CardsChangeSourceImpl from the EventTracker held in appAnalyticsProvider, creating a
 * new instance on each get call.
 */
package app.account;

import app.charging.events.EventTracker;

import w1.a.a;

public final class CardsChangeSourceFactory implements a {
    public final a<EventTracker> appAnalyticsProvider;

    @Override
    public Object get() {
        return new CardsChangeSourceImpl(this.appAnalyticsProvider.get());
    }

    public CardsChangeSourceFactory(a<EventTracker> appAnalyticsProvider) {
        this.appAnalyticsProvider = appAnalyticsProvider;
    }
}
