/*
 * Builds the injector for SettingsActivity. The Builder collects the activity's SettingsHolder,
 * and build() checks that it was given before creating the component. inject() then hands the
 * activity a map from fragment class to a provider of fragment component builders. Every fragment
 * builder shares the application component. It reads the holder's activity through a provider, so
 * the activity is looked up only when the fragment component asks for it, not when the map is
 * built.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.SettingsActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.di.activity2.SettingsHolder;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;

import dagger.internal.Preconditions;

/**
 * SettingsActivity's subcomponent. The Application's builder provider hands out a {@link Builder}, which takes
 * the activity's {@link SettingsHolder} and builds the injector that fills the activity's fields.
 */
public final class SettingsActivityComponent implements SettingsActivity.Injector {

    public final AppComponent app;
    public final SettingsHolder module;

    public SettingsActivityComponent(AppComponent app, SettingsHolder module) {
        this.app = app;
        this.module = module;
    }

    /**
     * The builders of the fragments the activity hosts, one new builder per get().
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, Provider<ComponentBuilder>> builders = ImmutableMap.builder();
        // The inner lambda reads module.activity on each get(), so the fragment component gets
        // whatever activity the holder has at that moment, not at map-building time.
        builders.put(app.addbankaccount.SettingsFragment.class, () -> new SettingsFragmentComponent.Builder(this.app, () -> module.activity));
        return builders.build();
    }

    @Override
    public void inject(SettingsActivity activity) {
        // A new immutable map is built on every inject call, so the activity cannot add entries to
        // it.
        activity.fragmentInjectors = fragmentBuilders();
    }

    /** Registered for SettingsActivity in the Application's activity builder map. */
    public static final class Builder implements SettingsActivity.Injector.Builder {
        public final AppComponent app;
        public SettingsHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<SettingsActivity.Injector, SettingsHolder> withModule(SettingsHolder module) {
            // checkNotNull rejects a null holder here, so the failure surfaces at withModule
            // rather than later inside the component.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SettingsActivity.Injector build() {
            // If withModule was never called, build() throws here instead of creating a component
            // with a null holder.
            Preconditions.checkBuilderRequirement(module, SettingsHolder.class);
            return new SettingsActivityComponent(app, module);
        }
    }
}
