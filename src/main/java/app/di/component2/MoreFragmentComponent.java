/*
 * Fills MoreFragment's side menu fields from the application component, the SideMenuModule and
 * three providers the host passes in: activity, bottom navigation view and result handler. inject
 * reads the activity once and casts it to LocationSessionControlRouter and MainActivity, so only a
 * MainActivity that also implements that router can host the fragment. The static viewModel
 * factory builds the side menu's view model from the app component alone and defers logout work
 * until its completables are subscribed. The Builder takes any ModuleTemplate but casts it to
 * SideMenuModule, and build fails until one is set.
 */
package app.di.component2;

import android.app.Activity;

import com.brinobex.presentation.mobile.activity.MainActivity;
import com.brinobex.presentation.mobile.fragment.MoreFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import javax.inject.Provider;

import app.account.GetPrimaryVehicleImpl;
import app.account.SyncCompletables;
import app.alarm.StartSessionPresenter;
import app.business.details.MoreViewModel;
import app.business.details.StartSessionCheck;
import app.charging.LocationSessionControlRouter;
import app.charging.callback.ChargeActivityCallbacks;
import app.charging.result.ChargeSessionScreen;
import app.charging.ui.SideMenuView;
import app.di.component.ComponentBuilder;
import app.di.fragment.ListBindingBaseProvider;
import app.di.fragment.SideMenuModule;
import app.di.fragment.SideMenuViewFactory;
import app.di.module.ModuleTemplate;
import app.error2.ErrorHandler;
import app.presentation.injection.MoreFragmentInjector;
import app.scheduler.ComputationMainSchedulers;
import app.session.EvseIdByQrCodeImpl;
import app.session.GetUserImpl;
import app.session.SelectedMspImpl;
import app.support.dialog.ChargeCardPresenter;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.DoubleCheck;

import io.reactivex.Completable;
import dagger.internal.Preconditions;

/**
 * MoreFragment's subcomponent (the more tab's side menu): MainActivity's fragment builder map hands
 * out a {@link Builder}, which takes the fragment's {@link SideMenuModule} (its list binding). The
 * fragment gets the side menu view over that list (its failed start checks shown by the charge
 * card dialogs on the activity), the activity's router for the menu's screens (login results and
 * scanned codes come from the activity's results), the activity's login result handler and the
 * view-model factory.
 */
public final class MoreFragmentComponent implements MoreFragmentInjector {

    public final AppComponent app;
    public final SideMenuModule module;
    public final Provider<Activity> activityProvider;
    /**
     * Read only when SideMenuViewFactory calls the supplier that builds the SideMenuView.
     */
    public final Provider<BottomNavigationView> bottomNavigationProvider;
    /**
     * Its value is assigned directly as the fragment's login router.
     */
    public final Provider<ChargeActivityCallbacks> resultHandlerProvider;

    public MoreFragmentComponent(AppComponent app, Provider<Activity> activityProvider,
            Provider<BottomNavigationView> bottomNavigationProvider,
            Provider<ChargeActivityCallbacks> resultHandlerProvider, SideMenuModule module) {
        this.app = app;
        this.activityProvider = activityProvider;
        this.bottomNavigationProvider = bottomNavigationProvider;
        this.resultHandlerProvider = resultHandlerProvider;
        this.module = module;
    }

    @Override
    public void inject(MoreFragment fragment) {
        Activity activity = activityProvider.get();
        // The SideMenuView is built inside a supplier handed to SideMenuViewFactory, so the list
        // binding and bottom navigation view are read when that supplier runs. The charge card
        // presenter is memoized by DoubleCheck.lazy and created, with its router cast, only on
        // first use.
        fragment.sideNavigationView = new SideMenuViewFactory(module, () -> new SideMenuView(
                DoubleCheck.lazy(() -> new ChargeCardPresenter(activity, (LocationSessionControlRouter) activity)),
                new ListBindingBaseProvider(module).get(), bottomNavigationProvider.get())).get();
        // The application context is passed alongside the activity itself, which also serves as
        // router. The MainActivity cast throws ClassCastException for any other host.
        fragment.sideNavigationRouter = new ChargeSessionScreen(activity.getApplicationContext(), app.eventTrackerProvider.get(),
                activity, (LocationSessionControlRouter) activity, ((MainActivity) activity).activityResults,
                app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get());
        fragment.sideNavigationLoginRouter = resultHandlerProvider.get();
        fragment.viewModelFactory = new MapViewModelFactory(app.viewModelProviders);
    }

    /**
     * The side menu's view model: the user, the primary vehicle, logout, the start-session check
     * before a scanned or typed-in EVSE is opened, and the EVSE lookup of a scanned QR code for
     * the selected provider.
     */
    public static MoreViewModel viewModel(AppComponent app) {
        app.guard.SubscriptionGuard guard = app.subscriptionGuardProvider.get();
        app.subscription.countries.PreferenceRepository preferences = app.preferenceRepositoryProvider.get();
        // Built once per view model, so the same presenter handles every start check the menu
        // makes.
        StartSessionPresenter startCheck = new StartSessionPresenter(new StartSessionCheck(app.userRepositoryProvider.get(),
                app.lanleViaSourceProvider.get(), app.currentSessionRepositoryProvider.get()),
                app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get());
        // The logout use case (its user data store sits in the key store's encrypted preferences)
        // is built when the user logs out, not with the menu.
        SyncCompletables logout = new SyncCompletables() {
            @Override
            public Completable syncFirst() {
                // defer re-reads logoutProvider on every subscription, so each logout gets the
                // provider's current value, and none is fetched if the completable is never
                // subscribed.
                return Completable.defer(() -> app.logoutProvider.get().syncFirst());
            }

            @Override
            public Completable syncSecond() {
                // The second step defers on its own, so it calls the provider separately from the
                // first step.
                return Completable.defer(() -> app.logoutProvider.get().syncSecond());
            }
        };
        SelectedMspImpl selectedMsp = app.selectedMsp();
        // Both the io and main scheduler pair and the ComputationMainSchedulers singleton are
        // passed. The preferences go only to the primary vehicle lookup, and one guard covers the
        // user, vehicle and EVSE lookups.
        return new MoreViewModel(app.applicationProvider.get(), app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get(),
                ComputationMainSchedulers.INSTANCE, app.eventTrackerProvider.get(),
                new GetUserImpl(app.userRepositoryProvider.get(), app.customerDetailsRepositoryProvider.get(), guard),
                new GetPrimaryVehicleImpl(app.myVehicleRepositoryProvider.get(), preferences, app.modelRepositoryProvider.get(),
                        app.isLoggedInProvider.get(), guard),
                logout, startCheck,
                new EvseIdByQrCodeImpl(app.locationDataSourceProvider.get(), selectedMsp, guard),
                new ErrorHandler(app.applicationProvider.get()), app.viewComposersProvider.get());
    }

    /** Registered for MoreFragment in MainActivity's fragment builder map. */
    public static final class Builder implements MoreFragmentInjector.Builder {
        public final AppComponent app;
        public final Provider<Activity> activityProvider;
        public final Provider<BottomNavigationView> bottomNavigationProvider;
        public final Provider<ChargeActivityCallbacks> resultHandlerProvider;
        public SideMenuModule module;

        public Builder(AppComponent app, Provider<Activity> activityProvider,
                Provider<BottomNavigationView> bottomNavigationProvider,
                Provider<ChargeActivityCallbacks> resultHandlerProvider) {
            this.app = app;
            this.activityProvider = activityProvider;
            this.bottomNavigationProvider = bottomNavigationProvider;
            this.resultHandlerProvider = resultHandlerProvider;
        }

        @Override
        public MoreFragmentInjector.Builder module(ModuleTemplate module) {
            // Any ModuleTemplate is accepted by signature. A null throws before the cast, and a
            // template that is not a SideMenuModule throws ClassCastException.
            this.module = (SideMenuModule) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ComponentBuilder<MoreFragmentInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // Delegates so both setters share the null check and the cast.
            return module(module);
        }

        @Override
        public MoreFragmentInjector build() {
            // Throws IllegalStateException when no module has been set.
            Preconditions.checkBuilderRequirement(module, SideMenuModule.class);
            return new MoreFragmentComponent(app, activityProvider, bottomNavigationProvider, resultHandlerProvider, module);
        }
    }
}
