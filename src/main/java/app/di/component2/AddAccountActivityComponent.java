/*
 * Serves AddAccountActivity with one object that is both the ProfileComponent the Builder returns
 * and the AddAccountInjector the activity asks for. getSubcomponent hands out a builder whose
 * build returns this same component. Its inject then fills the activity's view model factory,
 * analytics tracker and screen analytics from the app graph.
 */
package app.di.component2;

import com.brinobex.presentation.mobile.activity.AddAccountActivity;

import app.charging.events.EventTracker;
import app.di.activity.AddAccountInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.ProfileModule;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * AddAccountActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, which takes the flow's {@link ProfileModule}. The component is the
 * {@link app.di.subcomponents.ProfileComponent} the activity builds and, as the activity reads it,
 * also its {@link AddAccountInjector}.
 */
public final class AddAccountActivityComponent implements app.di.subcomponents.ProfileComponent, AddAccountInjector {

    public final AppComponent app;
    /**
     * Checked for null by the Builder and kept for the component's life.
     */
    public final ProfileModule module;

    public AddAccountActivityComponent(AppComponent app, ProfileModule module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public AddAccountInjector.Builder getSubcomponent() {
        // A new builder on each call, but every builder returns this same component, so all
        // injectors of one component are one object.
        return new InjectorBuilder();
    }

    @Override
    public void inject(AddAccountActivity activity) {
        // The factory is built over the app-wide view model provider map.
        activity.setViewModelFactory(new MapViewModelFactory(app.viewModelProviders));
        // The app-wide analytics tracker records both screens and events.
        activity.setAppComponent((EventTracker) app.screenTrackerProvider.get());
        activity.setScreenAnalytics(app.screenTrackerProvider.get());
    }

    /** Hands out this component as the activity's injector. */
    public final class InjectorBuilder implements AddAccountInjector.Builder {
        @Override
        public AddAccountInjector build() {
            // The qualified this returns the outer component, not the builder.
            return AddAccountActivityComponent.this;
        }
    }

    /** Registered for AddAccountActivity in the Application's activity builder map. */
    public static final class Builder implements app.di.subcomponents.ProfileComponent.Builder {
        public final AppComponent app;
        public ProfileModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<app.di.subcomponents.ProfileComponent, ProfileModule> withModule(ProfileModule module) {
            // A null module throws NullPointerException here.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public app.di.subcomponents.ProfileComponent build() {
            // Throws IllegalStateException when no module was given; otherwise each build makes a
            // new component.
            Preconditions.checkBuilderRequirement(module, ProfileModule.class);
            return new AddAccountActivityComponent(app, module);
        }
    }
}
