/*
 * The builder needs a RootHolder2 from either module or withModule before build(). The component
 * then only reads the holder's root view when inject runs, and makes a new PaymentAccountsView on
 * each injection.
 */
package app.di.component2;

import app.addbankaccount.SelectPaymentFragment;
import app.charging.ui.PaymentAccountsView;
import app.di.fragment.RootHolder2;
import app.presentation.injection.RecordInjector;

import dagger.internal.Preconditions;

/**
 * SelectPaymentFragment's subcomponent: the host activity's fragment builder map hands out a
 * {@link Builder}, whose module holds the fragment's view; the component gives the fragment its
 * payment-account list over that view.
 */
public final class SelectPaymentFragmentComponent implements RecordInjector {

    public final RootHolder2 module;

    public SelectPaymentFragmentComponent(RootHolder2 module) {
        this.module = module;
    }

    @Override
    public void inject(SelectPaymentFragment fragment) {
        // module.root is read at injection time, so the view gets whatever root the holder has at
        // that moment.
        fragment.selectPaymentView = new PaymentAccountsView(module.root);
    }

    /** Registered for SelectPaymentFragment in the host activity's fragment builder map. */
    public static final class Builder implements RecordInjector.Builder {
        public RootHolder2 module;

        @Override
        public RecordInjector.Builder module(RootHolder2 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public RecordInjector.Builder withModule(RootHolder2 module) {
            // This delegates to module(), so both entry points share the same null check.
            return module(module);
        }

        @Override
        public RecordInjector build() {
            // Throws IllegalStateException if neither setter has run.
            Preconditions.checkBuilderRequirement(module, RootHolder2.class);
            return new SelectPaymentFragmentComponent(module);
        }
    }
}
