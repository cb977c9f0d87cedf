/*
 * SearchFragment is wired through the ComponentBuilder protocol. The host passes the application
 * component and an activity provider to the constructor, and the fragment passes its holder
 * through withModule. build() then returns an injector whose inject() assigns the fragment's
 * fields directly. Nothing is cached in the component: each inject call asks the application
 * providers again and makes new presenter, autocomplete and view-model factory objects.
 */
package app.di.component2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Provider;

import app.addbankaccount.SearchFragment;
import app.charging.ui.SearchPresenter;
import app.di.component.ComponentBuilder;
import app.di.fragment.BindingBundleHolder;
import app.di.fragment.BundleFactory;
import app.di.fragment.SearchContainerFactory;
import app.place.usecase.impl.PlaceAutoCompleteImpl;
import app.presentation.injection.AccountInjector;
import app.scheduler.ComputationMainSchedulers;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * The place search's subcomponent (the search box of the nearby and map tabs): its
 * {@link Builder} takes the fragment's {@link BindingBundleHolder}. The component gives the
 * fragment the search view presenter in the binding's search container (restored from the saved
 * state), the place autocomplete over the app's place repository, the selected place, the
 * analytics, the schedulers, the view composers and the view-model factory.
 */
public final class SearchFragmentComponent implements AccountInjector {

    public final AppComponent app;
    public final BindingBundleHolder module;
    /**
     * This provider is read only inside inject, so the activity is looked up when the fragment is
     * injected, not when the component is built.
     */
    public final Provider<Activity> activityProvider;

    public SearchFragmentComponent(AppComponent app, Provider<Activity> activityProvider, BindingBundleHolder module) {
        this.app = app;
        this.activityProvider = activityProvider;
        this.module = module;
    }

    @Override
    public void inject(SearchFragment fragment) {
        fragment.analytics = app.eventTrackerProvider.get();
        // The host must be an AppCompatActivity, or this cast throws ClassCastException. The
        // search container and the saved-state bundle both come from the same holder, through two
        // separate factories.
        fragment.presenter = new SearchPresenter((AppCompatActivity) activityProvider.get(), app.screenTrackerProvider.get(),
                (FrameLayout) new SearchContainerFactory(module).get(), (Bundle) new BundleFactory(module).get());
        fragment.placeAutoCompleteSource = new PlaceAutoCompleteImpl(app.placeRepository());
        fragment.placeSource = app.placeSourceProvider.get();
        // This is a single shared object, not a provider lookup, so every injected search fragment
        // gets the same schedulers instance.
        fragment.schedulers = ComputationMainSchedulers.INSTANCE;
        fragment.viewComposers = app.viewComposersProvider.get();
        fragment.viewModelFactory = new MapViewModelFactory(app.viewModelProviders);
    }

    /** Registered for SearchFragment in MainActivity's fragment builder map. */
    public static final class Builder implements AccountInjector.Builder {
        public final AppComponent app;
        public final Provider<Activity> activityProvider;
        public BindingBundleHolder module;

        public Builder(AppComponent app, Provider<Activity> activityProvider) {
            this.app = app;
            this.activityProvider = activityProvider;
        }

        @Override
        public ComponentBuilder<AccountInjector, BindingBundleHolder> withModule(BindingBundleHolder module) {
            // A null holder fails here at once with NullPointerException, not later at build time.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public AccountInjector build() {
            // Calling build() before withModule throws IllegalStateException naming
            // BindingBundleHolder.
            Preconditions.checkBuilderRequirement(module, BindingBundleHolder.class);
            return new SearchFragmentComponent(app, activityProvider, module);
        }
    }
}
