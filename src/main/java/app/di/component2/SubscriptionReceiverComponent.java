/*
 * Builds the objects a receiver needs, all drawn from the application component it is given. The
 * constructor creates the notification and alarm manager providers once, each through its factory
 * over the application. The three getters create or fetch their objects anew on each call, so this
 * component caches nothing beyond those two providers. The builder only carries the application
 * component and returns a fresh component on every build.
 */
package app.di.component2;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;

import javax.inject.Provider;

import app.account.FlagSource;
import app.charging.events.EventTracker;
import app.charging.ui.ChargeNotifier;
import app.di.modules.AlarmManagerFactory;
import app.di.modules.NotificationManagerFactory;
import app.di.modules.ResourcesModule;
import app.di.provision.DeviceComponent;
import app.notification.NotificationChannels;
import app.presentation.ProfileView2;

/**
 * SubscriptionReceiver's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, whose component gives the receiver the notifier that shows an expired
 * subscription, the logged-in state and the analytics tracker.
 */
public final class SubscriptionReceiverComponent implements DeviceComponent {

    public final AppComponent app;
    public final Provider<NotificationManager> notificationManagerProvider;
    public final Provider<AlarmManager> alarmManagerProvider;

    public SubscriptionReceiverComponent(AppComponent app) {
        this.app = app;
        // Each factory gets its own ResourcesModule. The Application is reached through the
        // provider's get whenever the factory calls it, not while this constructor runs.
        this.notificationManagerProvider = new NotificationManagerFactory(new ResourcesModule(), app.applicationProvider::get);
        this.alarmManagerProvider = new AlarmManagerFactory(new ResourcesModule(), app.applicationProvider::get);
    }

    @Override
    public ProfileView2 getApi() {
        Application application = app.applicationProvider.get();
        NotificationManager notificationManager = notificationManagerProvider.get();
        // A new ChargeNotifier is made on every call. The same notification manager instance goes
        // to both the notifier and its NotificationChannels.
        return new ChargeNotifier(application, notificationManager,
                new NotificationChannels(application, notificationManager), alarmManagerProvider.get());
    }

    @Override
    public FlagSource getConverter() {
        // Returns whatever the application's logged-in provider yields at the time of the call;
        // nothing is held here.
        return app.isLoggedInProvider.get();
    }

    /**
     * The cast throws ClassCastException if the screen tracker provider returns anything that is
     * not an EventTracker.
     */
    @Override
    public EventTracker getConfig() {
        // The app-wide analytics tracker records both screens and events.
        return (EventTracker) app.screenTrackerProvider.get();
    }

    /** Registered for SubscriptionReceiver in the Application's receiver builder map. */
    public static final class Builder implements DeviceComponent.Builder {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public DeviceComponent build() {
            // Every build makes a separate component, so the manager providers are created again
            // for each one.
            return new SubscriptionReceiverComponent(app);
        }
    }
}
