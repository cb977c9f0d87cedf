/*
 * Builds the injector for DetailLocationActivity from the app graph and a holder. The Builder
 * stores the holder and refuses to build without it. inject() then fills two activity fields: a
 * fresh map of fragment builders and a location taken from the app graph. The holder matters only
 * for its activity, which every fragment builder in that map receives.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.DetailLocationActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.di.activity2.DetailLocationHolder;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;

import dagger.internal.Preconditions;

/**
 * DetailLocationActivity's subcomponent. The Application's builder provider hands out a {@link Builder}, which takes
 * the activity's {@link DetailLocationHolder} and builds the injector that fills the activity's fields.
 */
public final class DetailLocationActivityComponent implements DetailLocationActivity.Injector {

    public final AppComponent app;
    public final DetailLocationHolder module;

    public DetailLocationActivityComponent(AppComponent app, DetailLocationHolder module) {
        this.app = app;
        this.module = module;
    }

    /**
     * The builders of the fragments the activity hosts, one new builder per get(): the details fragment.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, Provider<ComponentBuilder>> builders = ImmutableMap.builder();
        // Each get() makes a new builder bound to module.activity, so the fragment's component
        // reaches the same activity this component was built with. The map itself is rebuilt on
        // every call.
        builders.put(app.addbankaccount.ChargePointDetailsFragment.class,
                () -> new ChargePointDetailsFragmentComponent.Builder(app, module.activity));
        return builders.build();
    }

    @Override
    public void inject(DetailLocationActivity activity) {
        activity.fragmentInjectors = fragmentBuilders();
        // The field holds whatever the app-wide provider returns at injection time; nothing here
        // refreshes it afterwards.
        activity.selectedLocation = app.locationIdSourceProvider.get();
    }

    /** Registered for DetailLocationActivity in the Application's activity builder map. */
    public static final class Builder implements DetailLocationActivity.Injector.Builder {
        public final AppComponent app;
        public DetailLocationHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<DetailLocationActivity.Injector, DetailLocationHolder> withModule(DetailLocationHolder module) {
            // A null holder fails here, right away, rather than surfacing later inside build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public DetailLocationActivity.Injector build() {
            // Throws if withModule() was never called, because the fragment builders need the
            // holder's activity.
            Preconditions.checkBuilderRequirement(module, DetailLocationHolder.class);
            return new DetailLocationActivityComponent(app, module);
        }
    }
}
