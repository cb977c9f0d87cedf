/*
 * Builds ActiveSessionActivity's injector from the app-wide graph and an ActiveSessionHolder. The
 * Builder requires the holder before build. The component then gives the activity a map from
 * fragment class to a provider of fragment component builders. Its only entry makes an
 * ActiveSessionFragmentComponent.Builder tied to the holder's activity.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.ActiveSessionActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.di.activity2.ActiveSessionHolder;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;

import dagger.internal.Preconditions;

/**
 * ActiveSessionActivity's subcomponent. The Application's builder provider hands out a {@link Builder}, which takes
 * the activity's {@link ActiveSessionHolder} and builds the injector that fills the activity's fields.
 */
public final class ActiveSessionActivityComponent implements ActiveSessionActivity.Injector {

    public final AppComponent app;
    /**
     * Holds the activity whose fragments get builders; it is read each time a fragment builder is
     * made.
     */
    public final ActiveSessionHolder module;

    public ActiveSessionActivityComponent(AppComponent app, ActiveSessionHolder module) {
        this.app = app;
        this.module = module;
    }

    /**
     * The builders of the fragments the activity hosts, one new builder per get(): the active-session fragment.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, Provider<ComponentBuilder>> builders = ImmutableMap.builder();
        // The lambda reads module.activity at each get, not when the map is built, so every new
        // builder carries the holder's current activity.
        builders.put(com.brinobex.presentation.mobile.fragment.ActiveSessionFragment.class,
                () -> new ActiveSessionFragmentComponent.Builder(app, module.activity));
        return builders.build();
    }

    @Override
    public void inject(ActiveSessionActivity activity) {
        // The activity receives the bare map, and each inject builds a new one.
        activity.fragmentInjectors = fragmentBuilders();
    }

    /** Registered for ActiveSessionActivity in the Application's activity builder map. */
    public static final class Builder implements ActiveSessionActivity.Injector.Builder {
        public final AppComponent app;
        /**
         * Required before build, which throws IllegalStateException while it is null.
         */
        public ActiveSessionHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<ActiveSessionActivity.Injector, ActiveSessionHolder> withModule(ActiveSessionHolder module) {
            // A null holder throws NullPointerException here.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ActiveSessionActivity.Injector build() {
            // Every build after this check makes a new component over the same app.
            Preconditions.checkBuilderRequirement(module, ActiveSessionHolder.class);
            return new ActiveSessionActivityComponent(app, module);
        }
    }
}
