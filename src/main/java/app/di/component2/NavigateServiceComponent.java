/*
 * Gives NavigateService its NotificationManager, obtained through NotificationManagerFactory from
 * the application instance. The Builder needs no module, and each build creates a new component
 * with its own factory.
 */
package app.di.component2;

import android.app.NotificationManager;

import com.brinobex.presentation.mobile.service.NavigateService;

import javax.inject.Provider;

import app.di.modules.NotificationManagerFactory;
import app.di.modules.ResourcesModule;
import app.di.services.NavigateServiceInjector;

/**
 * NavigateService's subcomponent: the Application's builder provider hands out a {@link Builder},
 * whose injector gives the service the notification manager.
 */
public final class NavigateServiceComponent implements NavigateServiceInjector {

    public final AppComponent app;
    public final Provider<NotificationManager> notificationManagerProvider;

    public NavigateServiceComponent(AppComponent app) {
        this.app = app;
        // The factory is built once per component with a new ResourcesModule. The method reference
        // fixes applicationProvider now but calls its get only when the factory asks for the
        // application.
        this.notificationManagerProvider = new NotificationManagerFactory(new ResourcesModule(), app.applicationProvider::get);
    }

    @Override
    public void injectNavigateService(NavigateService navigateService) {
        navigateService.notificationManager = notificationManagerProvider.get();
    }

    /** Registered for NavigateService in the Application's service builder map. */
    public static final class Builder implements NavigateServiceInjector.Builder {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public NavigateServiceInjector build() {
            return new NavigateServiceComponent(app);
        }
    }
}
