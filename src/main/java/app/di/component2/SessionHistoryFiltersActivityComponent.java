/*
 * The activity receives a map from fragment class to builder provider, and its fragments use that
 * map to find their own injectors. The only entry passes on the application component and a
 * provider that reads the holder's activity. The fragment component therefore works with the same
 * activity the holder carries.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.SessionHistoryFiltersActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.di.activity2.SessionHistoryFiltersHolder;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;

import dagger.internal.Preconditions;

/**
 * SessionHistoryFiltersActivity's subcomponent. The Application's builder provider hands out a {@link Builder}, which takes
 * the activity's {@link SessionHistoryFiltersHolder} and builds the injector that fills the activity's fields.
 */
public final class SessionHistoryFiltersActivityComponent implements SessionHistoryFiltersActivity.Injector {

    public final AppComponent app;
    /**
     * Kept so that the fragment builder's activity provider can read module.activity lazily.
     */
    public final SessionHistoryFiltersHolder module;

    public SessionHistoryFiltersActivityComponent(AppComponent app, SessionHistoryFiltersHolder module) {
        this.app = app;
        this.module = module;
    }

    /**
     * The builders of the fragments the activity hosts, one new builder per get().
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, Provider<ComponentBuilder>> builders = ImmutableMap.builder();
        // module.activity is read each time the fragment component asks for the activity, not when
        // this map is built.
        builders.put(com.brinobex.presentation.mobile.fragment.SessionHistoryFiltersFragment.class,
                () -> new SessionHistoryFiltersFragmentComponent.Builder(this.app, () -> module.activity));
        // The map is immutable, so the activity cannot add or replace builders. A duplicate key
        // here would make build() throw IllegalArgumentException.
        return builders.build();
    }

    @Override
    public void inject(SessionHistoryFiltersActivity activity) {
        // Each injection makes a new map and new provider lambdas.
        activity.fragmentInjectors = fragmentBuilders();
    }

    /** Registered for SessionHistoryFiltersActivity in the Application's activity builder map. */
    public static final class Builder implements SessionHistoryFiltersActivity.Injector.Builder {
        public final AppComponent app;
        public SessionHistoryFiltersHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<SessionHistoryFiltersActivity.Injector, SessionHistoryFiltersHolder> withModule(SessionHistoryFiltersHolder module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SessionHistoryFiltersActivity.Injector build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, SessionHistoryFiltersHolder.class);
            return new SessionHistoryFiltersActivityComponent(app, module);
        }
    }
}
