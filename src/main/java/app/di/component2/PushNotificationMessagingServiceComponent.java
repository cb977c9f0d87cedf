/*
 * Wires PushNotificationMessagingService from the application component and the shared PushGraph.
 * The constructor fetches or creates the graph, so every service component built from one app
 * component uses the same token repository and message store. inject() sets the token subscriber,
 * then the message store, then the location status updates that read from that store, and finally
 * the notifier.
 */
package app.di.component2;

import com.brinobex.presentation.mobile.service.PushNotificationMessagingService;

import android.app.Application;
import android.app.NotificationManager;

import app.charging.ui.ChargeNotifier;
import app.charging2.ChargingDependencies;
import app.core.subscription.push.token.PushTokenSubscriberImpl;
import app.di.modules.AlarmManagerFactory;
import app.di.modules.NotificationManagerFactory;
import app.di.modules.ResourcesModule;
import app.di.services.PushNotificationMessagingServiceInjector;
import app.notification.NotificationChannels;
import app.session.GetLocationAddressImpl;
import app.subscription.countries.LocationRepositoryImpl;
import app.ui.holders.ListLocationPresenter;

/**
 * PushNotificationMessagingService's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, whose injector gives the service the subscriber that registers a new push token
 * with the backend, the app-wide store of the status messages that pushes carry, and the notifier
 * that shows a charge point's status update (with the address looked up for it).
 */
public final class PushNotificationMessagingServiceComponent implements PushNotificationMessagingServiceInjector {

    public final AppComponent app;
    public final PushGraph push;

    public PushNotificationMessagingServiceComponent(AppComponent app) {
        this.app = app;
        // PushGraph.of() creates the graph only for the first caller with this app component;
        // later service components reuse it.
        this.push = PushGraph.of(app);
    }

    @Override
    public void injectPushNotificationMessagingService(PushNotificationMessagingService service) {
        // The subscriber gets the token repository from the shared graph but the subscription
        // guard from the app component.
        service.subscribeForPushNotifications = new PushTokenSubscriberImpl(push.pushTokenRepositoryProvider.get(),
                app.subscriptionGuardProvider.get());
        service.pushMessages = push.statusMessageSourceProvider.get();
        // Reads service.pushMessages, so this must stay after the assignment above. If it were
        // moved earlier it would pass whatever the field held before injection.
        service.locationStatusUpdates = new ChargingDependencies(service.pushMessages,
                new GetLocationAddressImpl(new LocationRepositoryImpl(app.locationDataSourceProvider.get(),
                        app.chargePointStatusRepositoryProvider.get()), app.subscriptionGuardProvider.get()),
                new ListLocationPresenter.ErrorReporter("PushNotificationMessagingService"));
        Application application = app.applicationProvider.get();
        // The manager is made once here, and the notifier and its channels then share this one
        // instance.
        NotificationManager notificationManager =
                new NotificationManagerFactory(new ResourcesModule(), app.applicationProvider::get).get();
        // The notifier, its channels and the alarm manager factory all work from the same
        // Application fetched once above.
        service.notifier = new ChargeNotifier(application, notificationManager,
                new NotificationChannels(application, notificationManager),
                new AlarmManagerFactory(new ResourcesModule(), app.applicationProvider::get).get());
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
