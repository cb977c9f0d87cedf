/*
 * Builds the injector for ChargeCardListActivity. Builder holds the app component and, once
 * withModule has been given a non-null holder, build wraps both in this component. Its inject
 * hands the activity a map from fragment class to a provider of fragment builders. The only entry
 * makes ChargeCardListFragmentComponent's builder from the app component and a provider that reads
 * the holder's activity. withModule must come before build, or build throws.
 */
package app.di.component2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.ChargeCardListActivity;
import com.brinobex.presentation.mobile.fragment.ChargeCardListFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.di.activity2.ChargeCardListHolder;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;

import dagger.internal.Preconditions;

/**
 * ChargeCardListActivity's subcomponent. The Application's builder provider hands out a {@link Builder}, which takes
 * the activity's {@link ChargeCardListHolder} and builds the injector that fills the activity's fields.
 */
public final class ChargeCardListActivityComponent implements ChargeCardListActivity.Injector {

    public final AppComponent app;
    public final ChargeCardListHolder module;

    public ChargeCardListActivityComponent(AppComponent app, ChargeCardListHolder module) {
        this.app = app;
        this.module = module;
    }

    /**
     * The builders of the fragments the activity hosts, one new builder per get(). ChargeCardListFragment's builder is ChargeCardListFragmentComponent's, with the activity as the list's router.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, Provider<ComponentBuilder>> builders = ImmutableMap.builder();
        // This is a lambda, not a value, so module.activity is read on each get(). A fragment
        // built later sees whatever activity the holder has at that moment.
        Provider<Activity> activityProvider = () -> module.activity;
        builders.put(ChargeCardListFragment.class, () -> new ChargeCardListFragmentComponent.Builder(app, activityProvider));
        // Guava's ImmutableMap.Builder throws on build if a fragment class is put twice, and the
        // returned map can't be modified.
        return builders.build();
    }

    @Override
    public void inject(ChargeCardListActivity activity) {
        // Each inject builds a new map and replaces the field.
        activity.fragmentInjectors = fragmentBuilders();
    }

    /** Registered for ChargeCardListActivity in the Application's activity builder map. */
    public static final class Builder implements ChargeCardListActivity.Injector.Builder {
        public final AppComponent app;
        public ChargeCardListHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<ChargeCardListActivity.Injector, ChargeCardListHolder> withModule(ChargeCardListHolder module) {
            // A null holder fails here with NullPointerException; a later call replaces the
            // earlier holder.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ChargeCardListActivity.Injector build() {
            // Throws IllegalStateException if withModule was never called, so the component never
            // gets a null holder.
            Preconditions.checkBuilderRequirement(module, ChargeCardListHolder.class);
            return new ChargeCardListActivityComponent(app, module);
        }
    }
}
