/*
 * Wires the charge card list screen for ChargeCardListFragment. inject takes the list view and the
 * owning fragment from the binding and derives one inflater from the list. It builds the
 * ChargeTokenListScreen over them and stores in the fragment a ViewPresenterBinding that joins the
 * screen, the host activity as Refreshable router and a loader whose factory is presenter().
 * presenter() draws every dependency from the app component's providers. It shares one card
 * repository and one subscription guard between the refresh and block use cases. The Builder must
 * get a non-null binding before build.
 */
package app.di.component2;

import android.app.Activity;

import com.brinobex.presentation.mobile.fragment.ChargeCardListFragment;
import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;

import javax.inject.Provider;

import app.chargecard.BlockChargeTokenImpl;
import app.chargecard.RefreshLanleViaImpl;
import app.charging.Refreshable;
import app.charging.tariff.ChargeCardItemMapper;
import app.charging.ui.ChargeTokenListScreen;
import app.charging2.ChargeCardPresenter;
import app.di.component.ComponentBuilder;
import app.di.fragment.ChargeCardListBinding;
import app.di.fragment.ChargeCardListProvider;
import app.di.fragment.ChargeCardListViewProvider;
import app.guard.SubscriptionGuard;
import app.loader.ResourceLoader;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.DialogView2;
import app.presentation.injection.ChargeCardListFragmentInjector;
import app.subscription.countries.ChargeCardRepository;
import app.ui.holders.RegisterChargeCardHolder;

import dagger.internal.Preconditions;

/**
 * ChargeCardListFragment's subcomponent: ChargeCardListActivity's fragment builder map hands out a
 * {@link Builder}, which takes the fragment's {@link ChargeCardListBinding} (its list view). The
 * component gives the fragment the binding of the card list screen over that list to the card
 * list presenter (the user's cards with the selected one, refresh and block over the card
 * repository), kept by a loader, with the host activity as router.
 */
public final class ChargeCardListFragmentComponent implements ChargeCardListFragmentInjector {

    public final AppComponent app;
    public final ChargeCardListBinding module;
    public final Provider<Activity> activityProvider;

    public ChargeCardListFragmentComponent(AppComponent app, Provider<Activity> activityProvider, ChargeCardListBinding module) {
        this.app = app;
        this.activityProvider = activityProvider;
        this.module = module;
    }

    @Override
    public void inject(ChargeCardListFragment fragment) {
        // The activity is read through the provider at injection time. The cast below needs it to
        // implement Refreshable, or inject throws ClassCastException.
        Activity activity = activityProvider.get();
        ChargeCardListFragment owner = new ChargeCardListProvider(module).get();
        ListView listView = new ChargeCardListViewProvider(module).get();
        // One inflater serves both the screen and every register-card holder, so all of them
        // inflate against the same list view.
        HolderInflater inflater = ListViewExtKt.inflater(listView);
        // The supplier builds a fresh RegisterChargeCardHolder on each call, and every one shares
        // this inflater and owner.
        DialogView2 view = new ChargeTokenListScreen(owner, listView, inflater, new ChargeCardItemMapper(),
                () -> new RegisterChargeCardHolder(inflater, owner));
        // this::presenter is only referenced here, not run. presenter() executes when the loader
        // calls it, and each call builds a new ChargeCardPresenter with fresh provider gets.
        fragment.presenter = new ViewPresenterBinding<DialogView2, Refreshable, ChargeCardPresenter>(view, (Refreshable) activity,
                () -> new ResourceLoader<ChargeCardPresenter>(activity, this::presenter));
    }

    /** The card list presenter over the application's card repository. */
    public ChargeCardPresenter presenter() {
        // cards and guard are fetched once, so RefreshLanleViaImpl and BlockChargeTokenImpl work
        // on the same instances.
        ChargeCardRepository cards = app.chargeCardRepositoryProvider.get();
        SubscriptionGuard guard = app.subscriptionGuardProvider.get();
        return new ChargeCardPresenter(app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get(),
                app.lanleViaSourceProvider.get(), new RefreshLanleViaImpl(cards, guard),
                app.selectedChargeCardProvider.get(), new BlockChargeTokenImpl(cards, app.isLoggedInProvider.get(), guard),
                app.eventTrackerProvider.get());
    }

    /** Registered for ChargeCardListFragment in ChargeCardListActivity's fragment builder map. */
    public static final class Builder implements ChargeCardListFragmentInjector.Builder {
        public final AppComponent app;
        public final Provider<Activity> activityProvider;
        public ChargeCardListBinding module;

        public Builder(AppComponent app, Provider<Activity> activityProvider) {
            this.app = app;
            this.activityProvider = activityProvider;
        }

        @Override
        public ComponentBuilder<ChargeCardListFragmentInjector, ChargeCardListBinding> withModule(ChargeCardListBinding module) {
            // A null binding fails here with NullPointerException; a later call replaces the
            // earlier one.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ChargeCardListFragmentInjector build() {
            // Without a binding this throws IllegalStateException before any component is made.
            Preconditions.checkBuilderRequirement(module, ChargeCardListBinding.class);
            return new ChargeCardListFragmentComponent(app, activityProvider, module);
        }
    }
}
