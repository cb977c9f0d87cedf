/*
 * Gives StopFollowingService its dependencies. Each build() on the Builder creates a component,
 * whose constructor sets up the notification manager provider and whose inject method fills the
 * service's fields. The subscription alarms come from ChargePointDetailsFragmentComponent's static
 * subscriptionAlarms.
 */
package app.di.component2;

import android.app.NotificationManager;

import com.brinobex.presentation.mobile.service.StopFollowingService;

import javax.inject.Provider;

import app.di.modules.NotificationManagerFactory;
import app.di.modules.ResourcesModule;
import app.di.services.StopFollowingServiceInjector;

/**
 * StopFollowingService's subcomponent: the Application's builder provider hands out a {@link Builder},
 * whose injector gives the service the notification manager (it cancels the notification that offered to stop following).
 * The service's {@code subscriptions} are the followed charge points' {@code SubscriptionAlarms}.
 */
public final class StopFollowingServiceComponent implements StopFollowingServiceInjector {

    public final AppComponent app;
    public final Provider<NotificationManager> notificationManagerProvider;

    public StopFollowingServiceComponent(AppComponent app) {
        this.app = app;
        // The application is passed as a method reference, so it is fetched only when the factory
        // produces a manager.
        this.notificationManagerProvider = new NotificationManagerFactory(new ResourcesModule(), app.applicationProvider::get);
    }

    @Override
    public void injectStopFollowingService(StopFollowingService service) {
        // The manager is obtained at injection time, through the factory set up in the
        // constructor.
        service.notificationManager = notificationManagerProvider.get();
        // Computed on every injection call from the app component by the static subscriptionAlarms
        // builder.
        service.subscriptions = ChargePointDetailsFragmentComponent.subscriptionAlarms(app);
    }

    /** Registered for StopFollowingService in the Application's service builder map. */
    public static final class Builder implements StopFollowingServiceInjector.Builder {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public StopFollowingServiceInjector build() {
            return new StopFollowingServiceComponent(app);
        }
    }
}
