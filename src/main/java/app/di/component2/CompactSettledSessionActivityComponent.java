/*
 * Wires CompactSettledSessionActivity's injection. The app component's builder provider makes a
 * Builder, withModule gives it the activity's holder, and build() returns this component. Its
 * inject() then hands the activity a map of fragment builder providers. The holder must be set
 * before build(). Fragment builders read the activity from the holder only when their provider is
 * called, not when the map is made.
 */
package app.di.component2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.CompactSettledSessionActivity;
import com.brinobex.presentation.mobile.fragment.SettledSessionFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.di.activity2.CompactSettledSessionActivityHolder;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;

import dagger.internal.Preconditions;

/**
 * CompactSettledSessionActivity's subcomponent. The Application's builder provider hands out a {@link Builder}, which takes
 * the activity's {@link CompactSettledSessionActivityHolder} and builds the injector that fills the activity's fields.
 */
public final class CompactSettledSessionActivityComponent implements CompactSettledSessionActivity.Injector {

    public final AppComponent app;
    /**
     * Set once through the Builder. fragmentBuilders() reads its activity field when a fragment
     * builder's activity provider is called, not when this component is made.
     */
    public final CompactSettledSessionActivityHolder module;

    public CompactSettledSessionActivityComponent(AppComponent app, CompactSettledSessionActivityHolder module) {
        this.app = app;
        this.module = module;
    }

    /**
     * The builders of the fragments the activity hosts, one new builder per get(). SettledSessionFragment's builder is SettledSessionFragmentComponent's, with the activity as the fragment's router.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, Provider<ComponentBuilder>> builders = ImmutableMap.builder();
        // Reads the holder's activity on each get rather than capturing it now, so a fragment
        // builder sees whatever activity the holder carries at that moment.
        Provider<Activity> activityProvider = () -> module.activity;
        // Each get of this entry makes a new SettledSessionFragmentComponent.Builder, and every
        // builder shares the one activity provider above.
        builders.put(SettledSessionFragment.class, () -> new SettledSessionFragmentComponent.Builder(app, activityProvider));
        return builders.build();
    }

    @Override
    public void inject(CompactSettledSessionActivity activity) {
        // Replaces the activity's map on every call. Each call builds a fresh ImmutableMap, so
        // injecting twice gives two equal maps, not one shared map.
        activity.fragmentInjectors = fragmentBuilders();
    }

    /** Registered for CompactSettledSessionActivity in the Application's activity builder map. */
    public static final class Builder implements CompactSettledSessionActivity.Injector.Builder {
        public final AppComponent app;
        public CompactSettledSessionActivityHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<CompactSettledSessionActivity.Injector, CompactSettledSessionActivityHolder> withModule(CompactSettledSessionActivityHolder module) {
            // A null holder fails here with a NullPointerException, so build() can only fail when
            // withModule was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public CompactSettledSessionActivity.Injector build() {
            // Throws IllegalStateException when withModule was skipped, instead of building a
            // component whose fragment builders would fail later on a null holder.
            Preconditions.checkBuilderRequirement(module, CompactSettledSessionActivityHolder.class);
            return new CompactSettledSessionActivityComponent(app, module);
        }
    }
}
