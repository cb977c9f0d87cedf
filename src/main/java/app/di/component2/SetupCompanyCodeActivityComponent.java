/*
 * Gives SetupCompanyCodeActivity its view model factory through three levels. The Builder creates
 * the component, injectorBuilder() returns an InjectorBuilder, and that builds an Injector.
 * InjectorBuilder and Injector are inner classes, so they reach the component's app without
 * needing any module.
 */
package app.di.component2;

import com.brinobex.di.component.screen.CompanyCodeComponent;
import com.brinobex.presentation.mobile.activity.SetupCompanyCodeActivity;

import app.viewmodel.factory.MapViewModelFactory;

/**
 * SetupCompanyCodeActivity's subcomponent: the Application's builder provider hands out a {@link Builder}; the
 * component hands out the builder of the injector that gives the activity its view model factory.
 */
public final class SetupCompanyCodeActivityComponent implements CompanyCodeComponent {

    public final AppComponent app;

    public SetupCompanyCodeActivityComponent(AppComponent app) {
        this.app = app;
    }

    @Override
    public CompanyCodeComponent.Injector.Builder injectorBuilder() {
        // A new builder on each call; the builder holds no state of its own.
        return new InjectorBuilder();
    }

    /** Builds a new injector of the activity on each build(). */
    public final class InjectorBuilder implements CompanyCodeComponent.Injector.Builder {
        @Override
        public CompanyCodeComponent.Injector build() {
            // Each build() returns a separate Injector, all tied to this component's app.
            return new Injector();
        }
    }

    /** Fills SetupCompanyCodeActivity's fields. */
    public final class Injector implements CompanyCodeComponent.Injector {
        @Override
        public void inject(SetupCompanyCodeActivity activity) {
            // Each injection creates a new MapViewModelFactory, but all of them wrap the same
            // application-wide map of view model providers.
            activity.setViewModelFactory(new MapViewModelFactory(app.viewModelProviders));
        }
    }

    /** Registered for SetupCompanyCodeActivity in the Application's activity builder map. */
    public static final class Builder implements CompanyCodeComponent.Builder {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public CompanyCodeComponent build() {
            return new SetupCompanyCodeActivityComponent(app);
        }
    }
}
