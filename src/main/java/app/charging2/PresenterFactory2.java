/*
 * Builds a new SettingsPresenter each time get is called, from twelve w1.a.a sources passed in by
 * position. Field names do not describe what they hold, so match each source by its generic type:
 * for example, chargeCardProvider supplies a FlagSource and routerProvider an
 * ErrorHandlingTransformers.
 */
package app.charging2;

import app.account.FlagSource;
import app.account.StreamToggle;
import app.account.UserInfoStream;
import app.charging.events.EventTracker;
import app.push.interests.InterestsSubscriber;
import app.push.interests.PushStateSource;
import app.error2.ErrorHandlingTransformers;
import app.error2.ViewComposers;
import app.scheduler.SchedulerPair;
import app.session.DistanceUnitSetting;

public final class PresenterFactory2 implements w1.a.a {
    public final w1.a.a<EventTracker> analyticsProvider;
    public final w1.a.a<FlagSource> chargeCardProvider;
    public final w1.a.a<InterestsSubscriber> connectorProvider;
    public final w1.a.a<StreamToggle> historyProvider;
    public final w1.a.a<DistanceUnitSetting> followProvider;
    public final w1.a.a<SchedulerPair> appStateProvider;
    public final w1.a.a<ErrorHandlingTransformers> routerProvider;
    public final w1.a.a<ViewComposers> settingsProvider;
    public final w1.a.a<PushStateSource> sessionProvider;
    public final w1.a.a<UserInfoStream> tokenProvider;
    public final w1.a.a<io.reactivex.Scheduler> uiProvider;
    public final w1.a.a<io.reactivex.Scheduler> workerProvider;

    /**
     * The parameter order differs from the field declaration order; get passes the values in this
     * constructor's order, so reordering here means reordering there too.
     */
    public PresenterFactory2(
        w1.a.a<EventTracker> analyticsProvider,
        w1.a.a<io.reactivex.Scheduler> workerProvider,
        w1.a.a<io.reactivex.Scheduler> uiProvider,
        w1.a.a<SchedulerPair> appStateProvider,
        w1.a.a<ErrorHandlingTransformers> routerProvider,
        w1.a.a<ViewComposers> settingsProvider,
        w1.a.a<FlagSource> chargeCardProvider,
        w1.a.a<PushStateSource> sessionProvider,
        w1.a.a<InterestsSubscriber> connectorProvider,
        w1.a.a<UserInfoStream> tokenProvider,
        w1.a.a<StreamToggle> historyProvider,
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
        // Nothing is cached. Every source's get() is called on each call, left to right as Java
        // evaluates arguments, and a fresh presenter is returned.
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
