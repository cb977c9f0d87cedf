/*
 * Factory whose get builds a new LocationSessionPresenter on every call. It calls get on each of
 * the five stored w1.a.a fields at that moment. No presenter is cached.
 */
package app.charging2;

import app.account.DeliveryOptions;
import app.account.SettledSessionSource;
import app.time.duration.SessionId;

public final class PresenterFactory
implements w1.a.a {
    public final w1.a.a<SessionId> locations;
    public final w1.a.a<SettledSessionSource> sessions;
    public final w1.a.a<DeliveryOptions> lanleVia;
    public final w1.a.a<io.reactivex.Scheduler> workerScheduler;
    public final w1.a.a<io.reactivex.Scheduler> uiScheduler;

    public PresenterFactory(w1.a.a<SessionId> a2, w1.a.a<SettledSessionSource> a3, w1.a.a<DeliveryOptions> a4, w1.a.a<io.reactivex.Scheduler> a5, w1.a.a<io.reactivex.Scheduler> a6) {
        this.locations = a2;
        this.sessions = a3;
        this.lanleVia = a4;
        this.workerScheduler = a5;
        this.uiScheduler = a6;
    }

    public Object get() {
        // Argument order is locations, sessions, lanleVia, worker scheduler, then UI scheduler.
        // The two schedulers share a type, so swapping them would still compile.
        return new LocationSessionPresenter(this.locations.get(), this.sessions.get(), this.lanleVia.get(), this.workerScheduler.get(), this.uiScheduler.get());
    }
}
