/*
 * Fills AddBankAccountDetailsFragment from the app graph and a RootViewHolder. The Builder insists
 * on the holder. inject builds the form presenter and the AppInfo over the holder's root view, and
 * reads the view model factory and schedulers from the app graph.
 */
package app.di.component2;

import app.addbankaccount.AddBankAccountDetailsFragment;
import app.charging.ui.AddBankAccountPresenter;
import app.di.component.ComponentBuilder;
import app.di.fragment.RootViewHolder;
import app.model.location.AppInfo;
import app.presentation.injection.NotificationInjector;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * AddBankAccountDetailsFragment's subcomponent: PaymentAccountsActivity's fragment builder map
 * hands out a {@link Builder}, whose module holds the fragment's view; the component gives the
 * fragment its IBAN form over that view, the view model factory, the app info over the view's
 * context and the io and main schedulers.
 */
public final class AddBankAccountDetailsFragmentComponent implements NotificationInjector {

    public final AppComponent app;
    /**
     * The fragment's root view holder; inject reads its root both as the form's view and for its
     * context.
     */
    public final RootViewHolder module;

    public AddBankAccountDetailsFragmentComponent(AppComponent app, RootViewHolder module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public void inject(AddBankAccountDetailsFragment fragment) {
        // A new form on each inject, over the root and the app's view composers.
        fragment.addBankAccountDetailsView = new AddBankAccountPresenter(module.root, app.viewComposersProvider.get());
        // Uses the app-wide view model provider map.
        fragment.viewModelFactory = new MapViewModelFactory(app.viewModelProviders);
        // Built from the root's context, so the root must be set when inject runs.
        fragment.bankAccountPreferences = new AppInfo(module.root.getContext());
        // Both schedulers are read once per inject and kept on the fragment.
        fragment.ioScheduler = app.ioSchedulerProvider.get();
        fragment.mainScheduler = app.mainSchedulerProvider.get();
    }

    /** Registered for AddBankAccountDetailsFragment in PaymentAccountsActivity's fragment builder map. */
    public static final class Builder implements NotificationInjector.Builder {
        public final AppComponent app;
        public RootViewHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ComponentBuilder<NotificationInjector, RootViewHolder> withModule(RootViewHolder module) {
            // A null holder throws NullPointerException here.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public NotificationInjector build() {
            // Throws IllegalStateException when withModule was never called; each build makes a
            // new component.
            Preconditions.checkBuilderRequirement(module, RootViewHolder.class);
            return new AddBankAccountDetailsFragmentComponent(app, module);
        }
    }
}
