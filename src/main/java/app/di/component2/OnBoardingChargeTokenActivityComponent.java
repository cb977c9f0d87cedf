/*
 * Wires OnBoardingChargeTokenActivity from the application component in three hops:
 * Builder.build() makes this component, getSubcomponent() returns an InjectorBuilder, and its
 * build() returns an Injector whose inject() sets the activity's fields. The component keeps no
 * state beyond app. The app's providers are only called inside inject(), so nothing is fetched
 * before the activity asks to be injected.
 */
package app.di.component2;

import com.brinobex.presentation.mobile.activity.OnBoardingChargeTokenActivity;

import app.charging.events.EventTracker;
import app.di.activity.OnBoardingChargeTokenInjector;
import app.di.subcomponents.FavoritesComponent;
import app.viewmodel.factory.MapViewModelFactory;

/**
 * OnBoardingChargeTokenActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}; the component hands out the builder of the injector that fills the activity's
 * fields.
 */
public final class OnBoardingChargeTokenActivityComponent implements FavoritesComponent {

    /**
     * Every inner injector reads this same application component through the enclosing instance,
     * so all injectors made from one component share it.
     */
    public final AppComponent app;

    public OnBoardingChargeTokenActivityComponent(AppComponent app) {
        this.app = app;
    }

    @Override
    public OnBoardingChargeTokenInjector.Builder getSubcomponent() {
        // No state is kept here: each call returns a new builder, and each of its build() calls
        // returns a new Injector bound to this component.
        return new InjectorBuilder();
    }

    /** Builds a new injector of the activity on each build(). */
    public final class InjectorBuilder implements OnBoardingChargeTokenInjector.Builder {
        @Override
        public OnBoardingChargeTokenInjector build() {
            return new Injector();
        }
    }

    /** Fills OnBoardingChargeTokenActivity's fields. */
    public final class Injector implements OnBoardingChargeTokenInjector {
        @Override
        public void inject(OnBoardingChargeTokenActivity activity) {
            // A new MapViewModelFactory is made on each injection over the application-wide view
            // model provider map, so this screen's view models come from the same bindings as
            // other screens.
            activity.setViewModelFactory(new MapViewModelFactory(app.viewModelProviders));
            // The app-wide analytics tracker records both screens and events.
            activity.setFragmentInjector((EventTracker) app.screenTrackerProvider.get());
        }
    }

    /** Registered for OnBoardingChargeTokenActivity in the Application's activity builder map. */
    public static final class Builder implements FavoritesComponent.Builder {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public FavoritesComponent build() {
            return new OnBoardingChargeTokenActivityComponent(app);
        }
    }
}
