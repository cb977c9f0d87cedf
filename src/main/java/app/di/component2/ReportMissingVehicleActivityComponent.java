/*
 * Wires ReportMissingVehicleActivity with a map from fragment class to component builder. Builder
 * needs a ReportMissingVehicleHolder, the component is itself the injector, and inject() stores
 * fragmentBuilders() on the activity. The map's one entry gives ReportMissingVehiclesFragment a
 * builder that holds the application component and a provider of the activity derived from the
 * holder. The fragment's component can therefore reach the activity without it being passed in.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.ReportMissingVehicleActivity;
import com.brinobex.presentation.mobile.fragment.ReportMissingVehiclesFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.di.activity2.ReportMissingVehicleHolder;
import app.di.activity2.ReportMissingVehicleProvider;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;

import dagger.internal.Preconditions;

/**
 * ReportMissingVehicleActivity's subcomponent. The Application's builder provider hands out a {@link Builder}, which takes
 * the activity's {@link ReportMissingVehicleHolder} and builds the injector that fills the activity's fields.
 */
public final class ReportMissingVehicleActivityComponent implements ReportMissingVehicleActivity.Injector {

    public final AppComponent app;
    /**
     * Comes from the builder and is non-null once build() has passed; fragmentBuilders() derives
     * the activity provider from it.
     */
    public final ReportMissingVehicleHolder module;

    public ReportMissingVehicleActivityComponent(AppComponent app, ReportMissingVehicleHolder module) {
        this.app = app;
        this.module = module;
    }

    /** The builders of the fragments the activity hosts, one new builder per get(). */
    @SuppressWarnings("unchecked")
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, Provider<ComponentBuilder>> builders = ImmutableMap.builder();
        // ReportMissingVehicleProvider is built from the holder and cast through Provider<?> to
        // the activity type. One such provider is shared by every builder this map hands out.
        Provider<ReportMissingVehicleActivity> activityProvider =
                (Provider<ReportMissingVehicleActivity>) (Provider<?>) new ReportMissingVehicleProvider(module);
        // Each get() makes a new fragment builder, and all of them close over the same
        // activityProvider made above.
        builders.put(ReportMissingVehiclesFragment.class, () -> new ReportMissingVehiclesFragmentComponent.Builder(app, activityProvider));
        return builders.build();
    }

    @Override
    public void inject(ReportMissingVehicleActivity activity) {
        // The map is stored as is, with no FragmentBuilderProvider around it, and a new map is
        // built on each inject().
        activity.fragmentInjectors = fragmentBuilders();
    }

    /** Registered for ReportMissingVehicleActivity in the Application's activity builder map. */
    public static final class Builder implements ReportMissingVehicleActivity.Injector.Builder {
        public final AppComponent app;
        public ReportMissingVehicleHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<ReportMissingVehicleActivity.Injector, ReportMissingVehicleHolder> withModule(ReportMissingVehicleHolder module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ReportMissingVehicleActivity.Injector build() {
            // build() throws IllegalStateException if withModule() never ran.
            Preconditions.checkBuilderRequirement(module, ReportMissingVehicleHolder.class);
            return new ReportMissingVehicleActivityComponent(app, module);
        }
    }
}
