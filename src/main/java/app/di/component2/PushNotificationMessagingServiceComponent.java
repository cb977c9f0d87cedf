package app.di.component2;

import com.brinobex.presentation.mobile.service.PushNotificationMessagingService;

import app.core.subscription.push.token.PushTokenSubscriberImpl;
import app.di.services.PushNotificationMessagingServiceInjector;

/**
 * PushNotificationMessagingService's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, whose injector gives the service the subscriber that registers a new push token
 * with the backend and the app-wide store of the status messages that pushes carry.
 */
public final class PushNotificationMessagingServiceComponent implements PushNotificationMessagingServiceInjector {

    public final AppComponent app;
    public final PushGraph push;

    public PushNotificationMessagingServiceComponent(AppComponent app) {
        this.app = app;
        this.push = PushGraph.of(app);
    }

    @Override
    public void injectPushNotificationMessagingService(PushNotificationMessagingService service) {
        service.subscribeForPushNotifications = new PushTokenSubscriberImpl(push.pushTokenRepositoryProvider.get(),
                app.subscriptionGuardProvider.get());
        service.pushMessages = push.statusMessageSourceProvider.get();
    }

    /** Registered for PushNotificationMessagingService in the Application's service builder map. */
    public static final class Builder implements PushNotificationMessagingServiceInjector.Builder {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public PushNotificationMessagingServiceInjector build() {
            return new PushNotificationMessagingServiceComponent(app);
        }
    }
}
