/*
 * Builds StartSessionActivity's injector. The Builder takes the StartSessionActivityHolder, and
 * build() checks that it was set. inject() hands the activity a map from StartSessionFragment to a
 * provider of that fragment's component builder. The builder receives the activity object read
 * from the holder when the provider's get() runs.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.StartSessionActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.di.activity2.StartSessionActivityHolder;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;

import dagger.internal.Preconditions;

/**
 * StartSessionActivity's subcomponent. The Application's builder provider hands out a {@link Builder}, which takes
 * the activity's {@link StartSessionActivityHolder} and builds the injector that fills the activity's fields.
 */
public final class StartSessionActivityComponent implements StartSessionActivity.Injector {

    public final AppComponent app;
    public final StartSessionActivityHolder module;

    public StartSessionActivityComponent(AppComponent app, StartSessionActivityHolder module) {
        this.app = app;
        this.module = module;
    }

    /**
     * The builders of the fragments the activity hosts, one new builder per get(): the start-session fragment.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, Provider<ComponentBuilder>> builders = ImmutableMap.builder();
        // module.activity is read on each get(), and the fragment builder keeps that object
        // directly, so it holds whatever the holder had at that moment.
        builders.put(app.addbankaccount.StartSessionFragment.class, () -> new StartSessionFragmentComponent.Builder(app, module.activity));
        return builders.build();
    }

    @Override
    public void inject(StartSessionActivity activity) {
        // A new immutable map per injection; the activity cannot add fragment builders to it.
        activity.fragmentInjectors = fragmentBuilders();
    }

    /** Registered for StartSessionActivity in the Application's activity builder map. */
    public static final class Builder implements StartSessionActivity.Injector.Builder {
        public final AppComponent app;
        public StartSessionActivityHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<StartSessionActivity.Injector, StartSessionActivityHolder> withModule(StartSessionActivityHolder module) {
            // A null holder is rejected at once.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public StartSessionActivity.Injector build() {
            // Throws if withModule was never called.
            Preconditions.checkBuilderRequirement(module, StartSessionActivityHolder.class);
            return new StartSessionActivityComponent(app, module);
        }
    }
}
