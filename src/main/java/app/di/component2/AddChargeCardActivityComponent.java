/*
 * Builds AddChargeCardActivity's dependencies in two steps. First the Builder checks the
 * ListPresenter module and makes the component; then the activity calls getSession and
 * buildSession to get an Injector. The Injector is an inner class that reads the component's app
 * graph and fragmentBuilders() at inject time. It sets the screen tracker, a view model factory
 * over the app-wide providers, and a fragment builder lookup whose only entry is
 * SelectPaymentFragment.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;

import com.brinobex.di.component.screen.AddChargeCardComponent;
import com.brinobex.di.module.ui.screen.ListPresenter;
import com.brinobex.presentation.mobile.activity.AddChargeCardActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.addbankaccount.SelectPaymentFragment;
import app.di.FragmentBuilderProvider;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * AddChargeCardActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, which takes the screen's {@link ListPresenter} module; the component's session
 * builder builds the injector that gives the activity its screen tracker, its view model factory
 * and its fragments' component builders.
 */
public final class AddChargeCardActivityComponent implements AddChargeCardComponent {

    public final AppComponent app;
    /**
     * Checked for null by the Builder and kept for the component's life.
     */
    public final ListPresenter module;

    public AddChargeCardActivityComponent(AppComponent app, ListPresenter module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public AddChargeCardComponent.SessionBuilder getSession() {
        // A new builder on each call; it has no state of its own and reads this component.
        return new InjectorBuilder();
    }

    /**
     * The builders of the fragments the activity hosts, one new builder per get(): the payment
     * account choice.
     */
    public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders = ImmutableMap.builder();
        // The constructor reference makes a new SelectPaymentFragmentComponent.Builder on each
        // lookup, so module state is never shared between fragments.
        builders.put(SelectPaymentFragment.class, SelectPaymentFragmentComponent.Builder::new);
        return builders.build();
    }

    /** Builds a new injector of the activity on each call. */
    public final class InjectorBuilder implements AddChargeCardComponent.SessionBuilder {
        @Override
        public AddChargeCardComponent.Injector buildSession() {
            // A new injector on each session build; all of them read the same outer component.
            return new Injector();
        }
    }

    /** Fills AddChargeCardActivity's fields. */
    public final class Injector implements AddChargeCardComponent.Injector {
        @Override
        public void inject(AddChargeCardActivity activity) {
            // The screen tracker is read from the app graph on each inject.
            activity.setAnalytics(app.screenTrackerProvider.get());
            // Built over the app-wide view model provider map rather than a screen-specific one.
            activity.setViewModelFactory(new MapViewModelFactory(app.viewModelProviders));
            // fragmentBuilders() makes a new map on each inject.
            activity.setFragmentComponentBuilders(new FragmentBuilderProvider(fragmentBuilders()));
        }
    }

    /** Registered for AddChargeCardActivity in the Application's activity builder map. */
    public static final class Builder implements AddChargeCardComponent.Builder {
        public final AppComponent app;
        public ListPresenter module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<AddChargeCardComponent, ListPresenter> withModule(ListPresenter module) {
            // A null module throws NullPointerException here.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public AddChargeCardComponent build() {
            Preconditions.checkBuilderRequirement(module, ListPresenter.class);
            // Reached only when a module was given, since the check above throws
            // IllegalStateException otherwise; each build makes a new component.
            return new AddChargeCardActivityComponent(app, module);
        }
    }
}
