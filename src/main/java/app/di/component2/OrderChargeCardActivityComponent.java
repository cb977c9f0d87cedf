/*
 * Wires OrderChargeCardActivity: Builder.build() makes the component, getSubcomponent() returns an
 * InjectorFactory, inflate() returns an Injector, and inject() gives the activity a view model
 * factory and a FragmentBuilderProvider over fragmentBuilders(). The fragment map is rebuilt on
 * every injection. Its entries create component builders lazily, so a fragment's builder is only
 * made when the activity asks for that fragment class.
 */
package app.di.component2;

import com.brinobex.presentation.mobile.activity.OrderChargeCardActivity;
import com.google.common.collect.ImmutableMap;

import androidx.fragment.app.Fragment;

import java.util.Map;

import app.core.di.component.screen.OrderChargeCardComponent;
import app.di.FragmentBuilderProvider;
import app.di.component.ComponentBuilder;
import app.viewmodel.factory.MapViewModelFactory;

/**
 * OrderChargeCardActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}; the component's factory inflates the injector that gives the activity its
 * view model factory and its fragments' component builders.
 */
public final class OrderChargeCardActivityComponent implements OrderChargeCardComponent {

    public final AppComponent app;

    public OrderChargeCardActivityComponent(AppComponent app) {
        this.app = app;
    }

    @Override
    public OrderChargeCardComponent.Factory getSubcomponent() {
        return new InjectorFactory();
    }

    /**
     * The builders of the fragments the activity hosts, one new builder per get(): the shipping
     * form is the one fragment of the order flow that injects.
     */
    public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentBuilders() {
        // ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key, so each
        // fragment class may be put only once.
        ImmutableMap.Builder<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders = ImmutableMap.builder();
        // The lambda captures this component rather than a builder, so every get() yields a new
        // AddBillingFragment2Component.Builder and a builder set up for one fragment instance is
        // never reused for another.
        builders.put(app.addbankaccount.AddBillingFragment2.class, () -> new AddBillingFragment2Component.Builder(this.app));
        return builders.build();
    }

    /** Inflates a new injector of the activity on each call. */
    public final class InjectorFactory implements OrderChargeCardComponent.Factory {
        @Override
        public OrderChargeCardComponent.Injector inflate() {
            return new Injector();
        }
    }

    /** Fills OrderChargeCardActivity's fields. */
    public final class Injector implements OrderChargeCardComponent.Injector {
        @Override
        public void inject(OrderChargeCardActivity activity) {
            // The field is written directly, so it must stay visible to this package. The view
            // models come from the app-wide provider map.
            activity.viewModelFactory = new MapViewModelFactory(app.viewModelProviders);
            // The provider wraps a map built for this injection only; a second inject() call
            // builds a new map and a new provider.
            activity.fragmentComponentBuilders = new FragmentBuilderProvider(fragmentBuilders());
        }
    }

    /** Registered for OrderChargeCardActivity in the Application's activity builder map. */
    public static final class Builder implements OrderChargeCardComponent.Builder {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public OrderChargeCardComponent build() {
            return new OrderChargeCardActivityComponent(app);
        }
    }
}
