package app.charging2;

import app.account.FlagSource;
import app.account.HistorySource;
import app.account.UserInfoStream;
import app.charging.events.EventTracker;
import app.connectors.ConnectorSource;
import app.connectors.SessionSource;
import app.core.AppRouter;
import app.core.AppSettings;
import app.platform.state.AppState;
import app.session.DistanceUnitSetting;

/**
 * Provider creating a new SettingsPresenter on every get, pulling each dependency from its own
 * provider.
 */
public final class PresenterFactory2 implements w1.a.a {
    public final w1.a.a<EventTracker> analyticsProvider;
    public final w1.a.a<FlagSource> chargeCardProvider;
    public final w1.a.a<ConnectorSource> connectorProvider;
    public final w1.a.a<HistorySource> historyProvider;
    public final w1.a.a<DistanceUnitSetting> followProvider;
    public final w1.a.a<AppState> appStateProvider;
    public final w1.a.a<AppRouter> routerProvider;
    public final w1.a.a<AppSettings> settingsProvider;
    public final w1.a.a<SessionSource> sessionProvider;
    public final w1.a.a<UserInfoStream> tokenProvider;
    public final w1.a.a<io.reactivex.Scheduler> uiProvider;
    public final w1.a.a<io.reactivex.Scheduler> workerProvider;

    /**
     * Parameter order differs from the field declaration order; get passes values in constructor
     * order, so keep both in step.
     */
    public PresenterFactory2(
        w1.a.a<EventTracker> analyticsProvider,
        w1.a.a<io.reactivex.Scheduler> workerProvider,
        w1.a.a<io.reactivex.Scheduler> uiProvider,
        w1.a.a<AppState> appStateProvider,
        w1.a.a<AppRouter> routerProvider,
        w1.a.a<AppSettings> settingsProvider,
        w1.a.a<FlagSource> chargeCardProvider,
        w1.a.a<SessionSource> sessionProvider,
        w1.a.a<ConnectorSource> connectorProvider,
        w1.a.a<UserInfoStream> tokenProvider,
        w1.a.a<HistorySource> historyProvider,
        w1.a.a<DistanceUnitSetting> followProvider) {
        this.analyticsProvider = analyticsProvider;
        this.workerProvider = workerProvider;
        this.uiProvider = uiProvider;
        this.appStateProvider = appStateProvider;
        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
        this.chargeCardProvider = chargeCardProvider;
        this.sessionProvider = sessionProvider;
        this.connectorProvider = connectorProvider;
        this.tokenProvider = tokenProvider;
        this.historyProvider = historyProvider;
        this.followProvider = followProvider;
    }

    @Override
    public Object get() {
        // Providers are read at each call, so each presenter receives whatever instances they
        // return then.
        return new SettingsPresenter(
                this.analyticsProvider.get(),
                this.workerProvider.get(),
                this.uiProvider.get(),
                this.appStateProvider.get(),
                this.routerProvider.get(),
                this.settingsProvider.get(),
                this.chargeCardProvider.get(),
                this.sessionProvider.get(),
                this.connectorProvider.get(),
                this.tokenProvider.get(),
                this.historyProvider.get(),
                this.followProvider.get());
    }
}
