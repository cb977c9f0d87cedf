/*
 * Builds the injector for ExtendSubscriptionService. The Builder carries only the application
 * component, and each build makes a new component. That component's single injection step fills
 * the service's notification manager and its subscription alarms, both drawn from
 * application-level bindings.
 */
package app.di.component2;

import android.app.NotificationManager;

import com.brinobex.presentation.mobile.service.ExtendSubscriptionService;

import javax.inject.Provider;

import app.di.modules.NotificationManagerFactory;
import app.di.modules.ResourcesModule;
import app.di.services.ExtendSubscriptionServiceInjector;

/**
 * ExtendSubscriptionService's subcomponent: the Application's builder provider hands out a {@link Builder},
 * whose injector gives the service the notification manager (it cancels the notification that offered the extension).
 * The service's {@code subscriptions} are the followed charge points' {@code SubscriptionAlarms}.
 */
public final class ExtendSubscriptionServiceComponent implements ExtendSubscriptionServiceInjector {

    public final AppComponent app;
    /**
     * Not cached: each injection asks the factory again, which reads the application through the
     * application component's provider.
     */
    public final Provider<NotificationManager> notificationManagerProvider;

    public ExtendSubscriptionServiceComponent(AppComponent app) {
        this.app = app;
        this.notificationManagerProvider = new NotificationManagerFactory(new ResourcesModule(), app.applicationProvider::get);
    }

    @Override
    public void injectExtendSubscriptionService(ExtendSubscriptionService service) {
        // The fields are assigned directly, so the service must not read them before injection
        // runs.
        service.notificationManager = notificationManagerProvider.get();
        // Built by the static helper that ChargePointDetailsFragmentComponent exposes, called with
        // this service's application component.
        service.subscriptions = ChargePointDetailsFragmentComponent.subscriptionAlarms(app);
    }

    /** Registered for ExtendSubscriptionService in the Application's service builder map. */
    public static final class Builder implements ExtendSubscriptionServiceInjector.Builder {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ExtendSubscriptionServiceInjector build() {
            // A new component per build, so each service instance gets its own notification
            // manager provider.
            return new ExtendSubscriptionServiceComponent(app);
        }
    }
}
