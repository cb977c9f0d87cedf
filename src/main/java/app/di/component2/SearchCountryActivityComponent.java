/*
 * Two builder steps give the country search activity its view-model factory. A Builder holding the
 * application component makes a new component on each build(), and injectorBuilder() returns a new
 * InjectorBuilder each time. inject() then sets a MapViewModelFactory over the application
 * component's viewModelProviders.
 */
package app.di.component2;

import com.brinobex.di.component.screen.SearchCountryComponent;
import com.brinobex.presentation.mobile.activity.SearchCountryActivity;

import app.viewmodel.factory.MapViewModelFactory;

/**
 * SearchCountryActivity's subcomponent: the Application's builder provider hands out a {@link Builder}; the
 * component hands out the builder of the injector that gives the activity its view model factory.
 */
public final class SearchCountryActivityComponent implements SearchCountryComponent {

    /**
     * The inner Injector reads this field, and only when inject runs.
     */
    public final AppComponent app;

    public SearchCountryActivityComponent(AppComponent app) {
        this.app = app;
    }

    @Override
    public SearchCountryComponent.Injector.Builder injectorBuilder() {
        return new InjectorBuilder();
    }

    /** Builds a new injector of the activity on each build(). */
    public final class InjectorBuilder implements SearchCountryComponent.Injector.Builder {
        @Override
        public SearchCountryComponent.Injector build() {
            return new Injector();
        }
    }

    /** Fills SearchCountryActivity's fields. */
    public final class Injector implements SearchCountryComponent.Injector {
        @Override
        public void inject(SearchCountryActivity activity) {
            // A new factory is made on every injection, but every factory wraps the same
            // viewModelProviders field of one application component.
            activity.setViewModelFactory(new MapViewModelFactory(app.viewModelProviders));
        }
    }

    /** Registered for SearchCountryActivity in the Application's activity builder map. */
    public static final class Builder implements SearchCountryComponent.Builder {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public SearchCountryComponent build() {
            // Components from separate build() calls share nothing except the application
            // component.
            return new SearchCountryActivityComponent(app);
        }
    }
}
