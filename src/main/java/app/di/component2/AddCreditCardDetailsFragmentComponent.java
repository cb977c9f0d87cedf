/*
 * Gives AddCreditCardDetailsFragment its card form and an AppInfo, both built over the root view
 * of the RootHolder3 that the Builder requires.
 */
package app.di.component2;

import app.addbankaccount.AddCreditCardDetailsFragment;
import app.di.component.ComponentBuilder;
import app.di.fragment.RootHolder3;
import app.model.location.AppInfo;
import app.presentation.CardView2;
import app.presentation.injection.ConnectorInjector;

import dagger.internal.Preconditions;

/**
 * AddCreditCardDetailsFragment's subcomponent: PaymentAccountsActivity's fragment builder map
 * hands out a {@link Builder}, whose module holds the fragment's view; the component gives the
 * fragment its card form over that view and the app info over the view's context.
 */
public final class AddCreditCardDetailsFragmentComponent implements ConnectorInjector {

    public final AppComponent app;
    /**
     * The fragment's root holder; inject reads its root both as the form's view and for its
     * context.
     */
    public final RootHolder3 module;

    public AddCreditCardDetailsFragmentComponent(AppComponent app, RootHolder3 module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public void inject(AddCreditCardDetailsFragment fragment) {
        // A new form on each inject, over the root and the app's view composers.
        fragment.addCreditCardDetailsView = new CardView2(module.root, app.viewComposersProvider.get());
        // AppInfo takes the root's context, so the root must be set before inject runs.
        fragment.detailsFormatter = new AppInfo(module.root.getContext());
    }

    /** Registered for AddCreditCardDetailsFragment in PaymentAccountsActivity's fragment builder map. */
    public static final class Builder implements ConnectorInjector.Builder {
        public final AppComponent app;
        public RootHolder3 module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ComponentBuilder<ConnectorInjector, RootHolder3> withModule(RootHolder3 module) {
            // A null holder throws NullPointerException here.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ConnectorInjector build() {
            // Throws IllegalStateException when withModule was never called; each build makes a
            // new component.
            Preconditions.checkBuilderRequirement(module, RootHolder3.class);
            return new AddCreditCardDetailsFragmentComponent(app, module);
        }
    }
}
