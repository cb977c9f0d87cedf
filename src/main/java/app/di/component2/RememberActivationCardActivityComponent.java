/*
 * Wires RememberActivationCardActivity straight from the application component. Builder needs a
 * RememberActivationCardModule before build(). The component is itself the injector, and
 * injectRememberActivationCardActivity() sets the event tracker, screen analytics and view model
 * factory through the activity's setters.
 */
package app.di.component2;

import com.brinobex.presentation.mobile.activity.RememberActivationCardActivity;

import app.charging.events.EventTracker;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.RememberActivationCardModule;
import app.di.subcomponents.RememberActivationCardActivityInjector;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * RememberActivationCardActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, which takes the screen's {@link RememberActivationCardModule} and builds the
 * injector that gives the activity its trackers and its view model factory.
 */
public final class RememberActivationCardActivityComponent implements RememberActivationCardActivityInjector {

    public final AppComponent app;
    /**
     * Comes from the builder; build() makes sure it is non-null.
     */
    public final RememberActivationCardModule module;

    public RememberActivationCardActivityComponent(AppComponent app, RememberActivationCardModule module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public void injectRememberActivationCardActivity(RememberActivationCardActivity activity) {
        // The app-wide analytics tracker records both screens and events.
        activity.setFragmentInjector((EventTracker) app.screenTrackerProvider.get());
        // screenTrackerProvider is called twice, once for each setter. Whether both calls return
        // one object depends on that provider's scope.
        activity.setScreenAnalytics(app.screenTrackerProvider.get());
        // A new factory over the app-wide provider map, so this screen resolves view models from
        // the same bindings as other screens.
        activity.setViewModelFactory(new MapViewModelFactory(app.viewModelProviders));
    }

    /** Registered for RememberActivationCardActivity in the Application's activity builder map. */
    public static final class Builder implements RememberActivationCardActivityInjector.Builder {
        public final AppComponent app;
        public RememberActivationCardModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<RememberActivationCardActivityInjector, RememberActivationCardModule> withModule(
                RememberActivationCardModule module) {
            // A null module fails here with NullPointerException, at the call site.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public RememberActivationCardActivityInjector build() {
            // build() without an earlier withModule() throws IllegalStateException naming
            // RememberActivationCardModule.
            Preconditions.checkBuilderRequirement(module, RememberActivationCardModule.class);
            return new RememberActivationCardActivityComponent(app, module);
        }
    }
}
