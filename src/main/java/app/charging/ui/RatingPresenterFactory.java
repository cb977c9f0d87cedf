/*
 * Creates a new AskFeedbackPresenter on every get() call, taking one value from each of eight
 * w1.a.a fields. No instance is cached, so every call reads all eight fields again.
 */
package app.charging.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.charging.events.EventTracker;
import app.load.response.ErrorFactory;
import app.location.state.LocationStateSource;
import app.model.location.AppInfo;

public final class RatingPresenterFactory implements w1.a.a {

    public final w1.a.a<EventTracker> eventTrackerProvider;
    public final w1.a.a<ErrorFactory> errorFactoryProvider;
    public final w1.a.a<LocationStateSource> locationStateProvider;
    public final w1.a.a<androidx.appcompat.app.AppCompatActivity> activityProvider;
    public final w1.a.a<AppInfo> appInfoProvider;
    public final w1.a.a<com.google.android.play.core.review.ReviewManager> reviewManagerProvider;
    public final w1.a.a<FrameLayout> containerProvider;
    public final w1.a.a<Bundle> savedStateProvider;

    @Override
    public Object get() {
        // The arguments are positional, and their order differs from the constructor's parameter
        // order: here appInfo comes before activity and locationState. Any reordering must keep
        // the presenter's own parameter order.
        return new AskFeedbackPresenter(eventTrackerProvider.get(), errorFactoryProvider.get(), appInfoProvider.get(),
                activityProvider.get(), locationStateProvider.get(), reviewManagerProvider.get(), containerProvider.get(),
                savedStateProvider.get());
    }

    /**
     * The constructor only stores the eight fields; nothing is fetched until get() is called.
     */
    public RatingPresenterFactory(w1.a.a<EventTracker> eventTrackerProvider, w1.a.a<ErrorFactory> errorFactoryProvider,
            w1.a.a<LocationStateSource> locationStateProvider, w1.a.a<androidx.appcompat.app.AppCompatActivity> activityProvider,
            w1.a.a<AppInfo> appInfoProvider, w1.a.a<com.google.android.play.core.review.ReviewManager> reviewManagerProvider,
            w1.a.a<FrameLayout> containerProvider, w1.a.a<Bundle> savedStateProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.errorFactoryProvider = errorFactoryProvider;
        this.locationStateProvider = locationStateProvider;
        this.activityProvider = activityProvider;
        this.appInfoProvider = appInfoProvider;
        this.reviewManagerProvider = reviewManagerProvider;
        this.containerProvider = containerProvider;
        this.savedStateProvider = savedStateProvider;
    }
}
