/*
 * Gives NewAlertActivity its view-model factory from the application component. One object serves
 * as both the SearchComponent the Builder returns and the NewAlertInjector that getSubcomponent
 * hands out. Both paths end in the same inject method.
 */
package app.di.component2;

import com.brinobex.presentation.mobile.activity.NewAlertActivity;

import app.di.activity.NewAlertInjector;
import app.di.subcomponents.SearchComponent;
import app.viewmodel.factory.MapViewModelFactory;

/**
 * NewAlertActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}; the screen needs no module. The component is the {@link SearchComponent} the
 * activity builds and, as the activity reads it, also its {@link NewAlertInjector}.
 */
public final class NewAlertActivityComponent implements SearchComponent, NewAlertInjector {

    public final AppComponent app;

    public NewAlertActivityComponent(AppComponent app) {
        this.app = app;
    }

    @Override
    public NewAlertInjector.Builder getSubcomponent() {
        // Each call makes a new InjectorBuilder, but every one returns this same component.
        return new InjectorBuilder();
    }

    @Override
    public void inject(NewAlertActivity activity) {
        // A new factory per inject, over the app's shared view-model provider map.
        activity.setViewModelFactory(new MapViewModelFactory(app.viewModelProviders));
    }

    /** Hands out this component as the activity's injector. */
    public final class InjectorBuilder implements NewAlertInjector.Builder {
        @Override
        public NewAlertInjector build() {
            // The inner, non-static class can return its outer instance here.
            return NewAlertActivityComponent.this;
        }
    }

    /** Registered for NewAlertActivity in the Application's activity builder map. */
    public static final class Builder implements SearchComponent.Builder {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public SearchComponent build() {
            // There is no module to check, so build always succeeds.
            return new NewAlertActivityComponent(app);
        }
    }
}
