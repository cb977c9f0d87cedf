/*
 * Builds the injector for CompactSessionHistoryActivity. The Builder must be given a non-null
 * holder before build, and inject hands the activity a one-entry map from
 * SessionHistoryListFragment to a provider of SessionHistoryListFragmentComponent builders. Each
 * builder gets the app component and a provider that reads the holder's activity.
 */
package app.di.component2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.CompactSessionHistoryActivity;
import com.brinobex.presentation.mobile.fragment.SessionHistoryListFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.di.activity2.CompactSessionHistoryHolder;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;

import dagger.internal.Preconditions;

/**
 * CompactSessionHistoryActivity's subcomponent. The Application's builder provider hands out a {@link Builder}, which takes
 * the activity's {@link CompactSessionHistoryHolder} and builds the injector that fills the activity's fields.
 */
public final class CompactSessionHistoryActivityComponent implements CompactSessionHistoryActivity.Injector {

    public final AppComponent app;
    public final CompactSessionHistoryHolder module;

    public CompactSessionHistoryActivityComponent(AppComponent app, CompactSessionHistoryHolder module) {
        this.app = app;
        this.module = module;
    }

    /**
     * The builders of the fragments the activity hosts, one new builder per get(). SessionHistoryListFragment's builder is SessionHistoryListFragmentComponent's, with the activity as the list's router.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, Provider<ComponentBuilder>> builders = ImmutableMap.builder();
        // This is a lambda, so module.activity is read at each get(), when a fragment is built,
        // not when this map is made.
        Provider<Activity> activityProvider = () -> module.activity;
        builders.put(SessionHistoryListFragment.class, () -> new SessionHistoryListFragmentComponent.Builder(app, activityProvider));
        // Guava's ImmutableMap.Builder throws on build for a duplicate key, and the returned map
        // can't be modified.
        return builders.build();
    }

    @Override
    public void inject(CompactSessionHistoryActivity activity) {
        // Each inject builds a new map and replaces the field.
        activity.fragmentInjectors = fragmentBuilders();
    }

    /** Registered for CompactSessionHistoryActivity in the Application's activity builder map. */
    public static final class Builder implements CompactSessionHistoryActivity.Injector.Builder {
        public final AppComponent app;
        public CompactSessionHistoryHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<CompactSessionHistoryActivity.Injector, CompactSessionHistoryHolder> withModule(CompactSessionHistoryHolder module) {
            // A null holder fails here with NullPointerException; a later call replaces the
            // earlier holder.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public CompactSessionHistoryActivity.Injector build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, CompactSessionHistoryHolder.class);
            return new CompactSessionHistoryActivityComponent(app, module);
        }
    }
}
