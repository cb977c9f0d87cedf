/*
 * Creates a new LocationDetailPresenter on each get by calling get on its twelve fields and
 * passing the results in declaration order. Each field's type argument, not its name, tells what
 * it yields: settingsProvider yields an ErrorHandler, vehicleProvider a RangeSource,
 * connectorProvider an ItemsSource, and so on.
 */
package app.charging2;

import app.account.AccountUpdater;
import app.account.FlagSource;
import app.account.ItemsSource;
import app.account.RangeSource;
import app.account.SessionTrackingAction;
import app.charging.events.EventTracker;
import app.lanlevia.location.ChargeSessionRepository;
import app.error2.ErrorHandler;
import app.core.data.subscription.location.observe.ObserveLocation;
import app.time.duration.AvaId;

public final class SessionViewModelFactory implements w1.a.a {
    /**
     * Yields the presenter's first Scheduler argument.
     */
    public final w1.a.a<io.reactivex.Scheduler> userProvider;
    /**
     * Yields the second Scheduler argument, which shares its type with userProvider.
     */
    public final w1.a.a<io.reactivex.Scheduler> chargeCardProvider;
    public final w1.a.a<EventTracker> analyticsProvider;
    /**
     * Yields an ErrorHandler, the presenter's fourth argument.
     */
    public final w1.a.a<ErrorHandler> settingsProvider;
    public final w1.a.a<RangeSource> vehicleProvider;
    public final w1.a.a<ItemsSource> connectorProvider;
    public final w1.a.a<AccountUpdater> sessionProvider;
    public final w1.a.a<SessionTrackingAction> historyProvider;
    /**
     * Yields an ObserveLocation, passed ninth.
     */
    public final w1.a.a<ObserveLocation> filterProvider;
    public final w1.a.a<FlagSource> locationProvider;
    /**
     * Yields an AvaId, passed eleventh.
     */
    public final w1.a.a<AvaId> distanceProvider;
    /**
     * Yields the ChargeSessionRepository, passed last.
     */
    public final w1.a.a<ChargeSessionRepository> workerProvider;

    /**
     * Argument order must match the LocationDetailPresenter constructor, because two providers
     * share the type w1.a.a<io.reactivex.Scheduler> and a swap would still compile.
     */
    public SessionViewModelFactory(w1.a.a<io.reactivex.Scheduler> userProvider, w1.a.a<io.reactivex.Scheduler> chargeCardProvider, w1.a.a<EventTracker> analyticsProvider, w1.a.a<ErrorHandler> settingsProvider, w1.a.a<RangeSource> vehicleProvider, w1.a.a<ItemsSource> connectorProvider, w1.a.a<AccountUpdater> sessionProvider, w1.a.a<SessionTrackingAction> historyProvider, w1.a.a<ObserveLocation> filterProvider, w1.a.a<FlagSource> locationProvider, w1.a.a<AvaId> distanceProvider, w1.a.a<ChargeSessionRepository> workerProvider) {
        this.userProvider = userProvider;
        this.chargeCardProvider = chargeCardProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.vehicleProvider = vehicleProvider;
        this.connectorProvider = connectorProvider;
        this.sessionProvider = sessionProvider;
        this.historyProvider = historyProvider;
        this.filterProvider = filterProvider;
        this.locationProvider = locationProvider;
        this.distanceProvider = distanceProvider;
        this.workerProvider = workerProvider;
    }

    /**
     * Nothing is cached, so every get builds a separate presenter from whatever each field yields
     * at that moment.
     */
    @Override
    public Object get() {
        // Providers are read in field order; userProvider and chargeCardProvider both yield
        // io.reactivex.Scheduler, so their positions decide which one the presenter receives.
        return new LocationDetailPresenter(this.userProvider.get(), this.chargeCardProvider.get(), this.analyticsProvider.get(), this.settingsProvider.get(), this.vehicleProvider.get(), this.connectorProvider.get(), this.sessionProvider.get(), this.historyProvider.get(), this.filterProvider.get(), this.locationProvider.get(), this.distanceProvider.get(), this.workerProvider.get());
    }
}
