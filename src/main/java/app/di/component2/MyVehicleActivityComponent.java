/*
 * Injects MyVehicleActivity with a map from fragment class to a provider of that fragment's
 * component builder. The map is built from the application component and the activity's
 * MyVehicleHolder. The Builder requires the holder before build, and each inject call builds a
 * fresh map.
 */
package app.di.component2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.MyVehicleActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.addbankaccount.VehicleListFragment;
import app.di.activity2.MyVehicleHolder;
import app.di.activity2.MyVehicleProvider;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;

import dagger.internal.Preconditions;

/**
 * MyVehicleActivity's subcomponent. The Application's builder provider hands out a {@link Builder}, which takes
 * the activity's {@link MyVehicleHolder} and builds the injector that fills the activity's fields.
 */
public final class MyVehicleActivityComponent implements MyVehicleActivity.Injector {

    public final AppComponent app;
    public final MyVehicleHolder module;

    public MyVehicleActivityComponent(AppComponent app, MyVehicleHolder module) {
        this.app = app;
        this.module = module;
    }

    /** The builders of the fragments the activity hosts, one new builder per get(). */
    @SuppressWarnings("unchecked")
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentBuilders() {
        // ImmutableMap keeps the map read-only; a duplicate key would make build throw
        // IllegalArgumentException.
        ImmutableMap.Builder<Class<? extends Fragment>, Provider<ComponentBuilder>> builders = ImmutableMap.builder();
        // The double cast through Provider<?> retypes MyVehicleProvider as Provider<Activity>. It
        // is unchecked, hence the suppression, and the fragment builder reads the activity through
        // it.
        Provider<Activity> activityProvider = (Provider<Activity>) (Provider<?>) new MyVehicleProvider(module);
        // Each get creates a new builder, so two fragments never share one builder's module.
        builders.put(VehicleListFragment.class, () -> new VehicleListFragmentComponent.Builder(app, activityProvider));
        return builders.build();
    }

    @Override
    public void inject(MyVehicleActivity activity) {
        activity.fragmentInjectors = fragmentBuilders();
    }

    /** Registered for MyVehicleActivity in the Application's activity builder map. */
    public static final class Builder implements MyVehicleActivity.Injector.Builder {
        public final AppComponent app;
        public MyVehicleHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<MyVehicleActivity.Injector, MyVehicleHolder> withModule(MyVehicleHolder module) {
            // A null holder throws NullPointerException here, before build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public MyVehicleActivity.Injector build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, MyVehicleHolder.class);
            return new MyVehicleActivityComponent(app, module);
        }
    }
}
