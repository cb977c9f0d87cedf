/*
 * Gives AddBillingFragment a BillingView over its holder's view and a view model factory over the
 * app-wide providers, once the Builder has been given a ViewHolderView.
 */
package app.di.component2;

import app.addbankaccount.AddBillingFragment;
import app.di.component.ComponentBuilder;
import app.di.fragment.ViewHolderView;
import app.presentation.BillingView;
import app.presentation.injection.VehicleInjector;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * AddBillingFragment's subcomponent: the host activity's fragment builder map hands out a
 * {@link Builder}, whose module holds the fragment's view; the component gives the fragment its
 * billing form over that view and the view model factory.
 */
public final class AddBillingFragmentComponent implements VehicleInjector {

    public final AppComponent app;
    /**
     * The fragment's view holder; inject reads its view.
     */
    public final ViewHolderView module;

    public AddBillingFragmentComponent(AppComponent app, ViewHolderView module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public void inject(AddBillingFragment fragment) {
        // A new form on each inject, built over the holder's view and the app's view composers.
        fragment._view = new BillingView(module.view, app.viewComposersProvider.get());
        // A new factory on each inject, over the app-wide view model provider map.
        fragment.viewModelFactory = new MapViewModelFactory(app.viewModelProviders);
    }

    /** Registered for AddBillingFragment in the host activity's fragment builder map. */
    public static final class Builder implements VehicleInjector.Builder {
        public final AppComponent app;
        public ViewHolderView module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ComponentBuilder<VehicleInjector, ViewHolderView> withModule(ViewHolderView module) {
            // A null holder throws NullPointerException here.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public VehicleInjector build() {
            // Throws IllegalStateException when withModule was never called; each build makes a
            // new component.
            Preconditions.checkBuilderRequirement(module, ViewHolderView.class);
            return new AddBillingFragmentComponent(app, module);
        }
    }
}
