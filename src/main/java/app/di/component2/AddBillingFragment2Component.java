/*
 * Gives AddBillingFragment2 a RegisterView over the holder's view, once the Builder has been given
 * a ViewHolderView2.
 */
package app.di.component2;

import app.addbankaccount.AddBillingFragment2;
import app.di.component.ComponentBuilder;
import app.di.fragment.ViewHolderView2;
import app.di.subcomponent.AddBankFormComponent;
import app.presentation.RegisterView;

import dagger.internal.Preconditions;

/**
 * AddBillingFragment2's subcomponent: OrderChargeCardActivity's fragment builder map hands out a
 * {@link Builder}, whose module holds the fragment's view; the component gives the fragment its
 * shipping form over that view.
 */
public final class AddBillingFragment2Component implements AddBankFormComponent {

    public final AppComponent app;
    /**
     * The fragment's view holder; inject reads its view.
     */
    public final ViewHolderView2 module;

    public AddBillingFragment2Component(AppComponent app, ViewHolderView2 module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public void inject(AddBillingFragment2 fragment) {
        // A new form on each inject, built over the holder's view and the app's view composers.
        fragment.formView = new RegisterView(module.view, app.viewComposersProvider.get());
    }

    /** Registered for AddBillingFragment2 in OrderChargeCardActivity's fragment builder map. */
    public static final class Builder implements AddBankFormComponent.Builder {
        public final AppComponent app;
        public ViewHolderView2 module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ComponentBuilder<AddBankFormComponent, ViewHolderView2> withModule(ViewHolderView2 module) {
            // A null holder throws NullPointerException here.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public AddBankFormComponent build() {
            // Throws IllegalStateException when withModule was never called; each build makes a
            // new component.
            Preconditions.checkBuilderRequirement(module, ViewHolderView2.class);
            return new AddBillingFragment2Component(app, module);
        }
    }
}
