/*
 * Factory that builds a new ChargingSessionPresenter on each get call, taking each dependency from
 * its own provider at that moment.
 */
package app.charging2;

import app.account.GetSessionHistoryFilter;
import app.account.SessionHistorySource;
import app.chargecard.LanleViaSource;
import app.scheduler.SchedulerPair;

public final class SessionPresenterProvider implements w1.a.a {
    public final w1.a.a<GetSessionHistoryFilter> cacheProvider;
    public final w1.a.a<SessionHistorySource> settingsProvider;
    public final w1.a.a<LanleViaSource> repositoryProvider;
    public final w1.a.a<SchedulerPair> trackerProvider;

    public SessionPresenterProvider(w1.a.a<LanleViaSource> repositoryProvider, w1.a.a<GetSessionHistoryFilter> cacheProvider, w1.a.a<SessionHistorySource> settingsProvider, w1.a.a<SchedulerPair> trackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public Object get() {
        // Every call asks each provider again, so this class caches nothing. Whether the
        // dependencies are shared is up to those providers.
        return new ChargingSessionPresenter(this.repositoryProvider.get(), this.cacheProvider.get(), this.settingsProvider.get(), this.trackerProvider.get());
    }
}
