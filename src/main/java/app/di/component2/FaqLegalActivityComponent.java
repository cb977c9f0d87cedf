/*
 * Wires FaqLegalActivity. The Builder must receive a FaqLegalModule before build is called. The
 * component it builds then injects the activity from the application component alone.
 */
package app.di.component2;

import com.brinobex.presentation.mobile.activity.FaqLegalActivity;

import app.charging.events.EventTracker;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.FaqLegalModule;
import app.di.subcomponents.FaqLegalActivityInjector;

import dagger.internal.Preconditions;

/**
 * FaqLegalActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, which takes the screen's {@link FaqLegalModule} and builds the injector that
 * gives the activity its event tracker.
 */
public final class FaqLegalActivityComponent implements FaqLegalActivityInjector {

    public final AppComponent app;
    public final FaqLegalModule module;

    public FaqLegalActivityComponent(AppComponent app, FaqLegalModule module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public void injectFaqLegalActivity(FaqLegalActivity activity) {
        // The app-wide analytics tracker records both screens and events.
        activity.setViewModelFactory((EventTracker) app.screenTrackerProvider.get());
    }

    /** Registered for FaqLegalActivity in the Application's activity builder map. */
    public static final class Builder implements FaqLegalActivityInjector.Builder {
        public final AppComponent app;
        public FaqLegalModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<FaqLegalActivityInjector, FaqLegalModule> withModule(FaqLegalModule module) {
            // checkNotNull throws NullPointerException on a null module, so a null is caught where
            // it is passed in rather than later at build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public FaqLegalActivityInjector build() {
            // Throws IllegalStateException if withModule was never called, because the module
            // field stays null until then.
            Preconditions.checkBuilderRequirement(module, FaqLegalModule.class);
            // Each build returns a new component over the same application component, so two
            // activities never share one injector.
            return new FaqLegalActivityComponent(app, module);
        }
    }
}
