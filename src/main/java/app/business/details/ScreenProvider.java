/*
 * Factory that builds a MoreViewModel from twelve injected providers. The constructor only stores
 * them; get() reads every provider anew and builds a new MoreViewModel on each call, so nothing is
 * created or cached until a view model is requested.
 */
package app.business.details;

import android.app.Application;
import app.charging.events.EventTracker;
import app.alarm.StartSessionPresenter;
import app.account.GetPrimaryVehicle;
import app.account.GetUserUseCase;
import app.account.SyncCompletables;
import app.account.UserProfileFetcher;
import app.error2.ErrorHandlingTransformers;
import app.error2.ViewComposers;
import app.scheduler.SchedulerPair;

public final class ScreenProvider implements w1.a.a<MoreViewModel> {
    public final w1.a.a<Application> applicationProvider;
    public final w1.a.a<GetPrimaryVehicle> getPrimaryVehicleProvider;
    public final w1.a.a<SyncCompletables> syncCompletablesProvider;
    public final w1.a.a<StartSessionPresenter> startSessionPresenterProvider;
    public final w1.a.a<UserProfileFetcher> userProfileFetcherProvider;
    public final w1.a.a<ErrorHandlingTransformers> errorHandlingTransformersProvider;
    public final w1.a.a<ViewComposers> errorStateHandlerProvider;
    public final w1.a.a<EventTracker> eventTrackerProvider;
    public final w1.a.a<GetUserUseCase> getUserUseCaseProvider;
    public final w1.a.a<SchedulerPair> schedulerPairProvider;
    public final w1.a.a<io.reactivex.Scheduler> uiSchedulerProvider;
    public final w1.a.a<io.reactivex.Scheduler> workerProvider;

    /**
     * Constructor parameter order differs from the field declaration order. Wiring code must pass
     * providers in this parameter order, where the two Scheduler providers are told apart only by
     * position: worker second, UI third.
     */
    public ScreenProvider(w1.a.a<Application> applicationProvider, w1.a.a<io.reactivex.Scheduler> workerProvider, w1.a.a<io.reactivex.Scheduler> uiSchedulerProvider, w1.a.a<SchedulerPair> schedulerPairProvider, w1.a.a<EventTracker> eventTrackerProvider, w1.a.a<GetUserUseCase> getUserUseCaseProvider, w1.a.a<GetPrimaryVehicle> getPrimaryVehicleProvider, w1.a.a<SyncCompletables> syncCompletablesProvider, w1.a.a<StartSessionPresenter> startSessionPresenterProvider, w1.a.a<UserProfileFetcher> userProfileFetcherProvider, w1.a.a<ErrorHandlingTransformers> errorHandlingTransformersProvider, w1.a.a<ViewComposers> errorStateHandlerProvider) {
        this.applicationProvider = applicationProvider;
        this.workerProvider = workerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.schedulerPairProvider = schedulerPairProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.getUserUseCaseProvider = getUserUseCaseProvider;
        this.getPrimaryVehicleProvider = getPrimaryVehicleProvider;
        this.syncCompletablesProvider = syncCompletablesProvider;
        this.startSessionPresenterProvider = startSessionPresenterProvider;
        this.userProfileFetcherProvider = userProfileFetcherProvider;
        this.errorHandlingTransformersProvider = errorHandlingTransformersProvider;
        this.errorStateHandlerProvider = errorStateHandlerProvider;
    }

    @Override
    public MoreViewModel get() {
        // Arguments follow the MoreViewModel constructor order: application, worker, UI scheduler,
        // scheduler pair, event tracker, user use case, primary vehicle, sync completables, start
        // session presenter, user profile fetcher, error handling transformers and error state
        // composers. Swapping the two Scheduler reads would still compile, so their positions must
        // be kept by hand.
        return new MoreViewModel(this.applicationProvider.get(), this.workerProvider.get(), this.uiSchedulerProvider.get(), this.schedulerPairProvider.get(), this.eventTrackerProvider.get(), this.getUserUseCaseProvider.get(), this.getPrimaryVehicleProvider.get(), this.syncCompletablesProvider.get(), this.startSessionPresenterProvider.get(), this.userProfileFetcherProvider.get(), this.errorHandlingTransformersProvider.get(), this.errorStateHandlerProvider.get());
    }
}
