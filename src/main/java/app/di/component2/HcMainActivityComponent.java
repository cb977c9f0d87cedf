/*
 * Wires the home-charger main screen and its tabs. injectPart gives the activity a view model
 * factory, a FragmentBuilderProvider over fragmentBuilders() and an AppUpdateManager. Each tab's
 * builder is a non-static inner class, so the injector it builds calls this component's view model
 * map methods. Those methods fetch the shared HcGraph each time and return a new immutable map per
 * call: every injector gets new providers, while the graph's cached repositories and BLE
 * connection stay shared. Builders check the module in withModule and copy it into a local at
 * build, so an injector keeps the module it was built with.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.brinobex.presentation.hc.token_name.EditTokenNameDialogFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import com.brinobex.presentation.hc.scheduling.HcChargingSchedulesFragment;
import com.brinobex.di.component.fragment.HcCpCardsFragmentComponent;
import com.brinobex.di.component.fragment.HcSessionHistoryFragmentComponent;
import com.brinobex.di.module.screen.fragment.HcCpCardsModule;
import com.brinobex.di.module.screen.fragment.HcSessionHistoryModule;
import com.brinobex.presentation.hc.main.HCMoreFragment;
import com.brinobex.presentation.hc.main.HCMyChargePointFragment;
import com.brinobex.presentation.hc.main.HcCpCardsFragment;
import com.brinobex.presentation.hc.main.sessions.HcSessionHistoryFragment;

import app.ble.banner.BleStateBannerFragment;
import app.chargepoint.usecase.ChargePointActivationUseCaseFactory;
import app.chargepoint.usecase.ChargePointDetailsUseCase;
import app.chargepoint.usecase.ChargePointLoaderUseCase;
import app.chargepoint.usecase.ChargePointPreferencesUseCase;
import app.chargepoint.usecase.ChargePointSerialsUseCase;
import app.chargepoint.usecase.ChargePointStateUseCase;
import app.chargepoint.usecase.ChargePointUpdateAvailabilityUseCase;
import app.chargepoint.usecase.ChargePointVersionCheckUseCase;
import app.chargepoint.usecase.ChargeTokenAuthorizationUseCase;
import app.chargepoint.usecase.ChargeTokenRegistrationUseCase;
import app.chargepoint.usecase.ChargeTokensUseCase;
import app.chargepoint.usecase.Charger;
import app.chargepoint.usecase.SelectedChargeTokenUseCase;
import app.charging.ui.CardPresenterProvider;
import app.charging.ui.CardsViewImpl;
import app.charging.ui.MainMenuView;
import app.charging.ui.SessionsView;
import app.core.di.module.presentation.fragment.MyChargePointBindingModule;
import app.di.fragment.BindingFactory2;
import app.di.fragment.BindingHolder3;
import app.di.fragment.MainMenuViewFactory;
import app.home.chargepoint.viewmodel.ChargePointViewModel;
import app.home.chargepoint.viewmodel.ChargeTokensViewModel;
import app.home.chargepoint.viewmodel.HcCpCardsStoreFactory;
import app.home.chargepoint.viewmodel.HcCpCardsViewModelFactory;
import app.home.chargepoint.viewmodel.MainViewModel;
import app.home.chargepoint.viewmodel.MoreViewModel;
import app.presentation.CardView3;
import app.presentation.injection.HCMoreFragmentInjector;
import app.presentation.injection.HCMyChargePointFragmentInjector;
import app.repository.ActiveSessionRepositoryImpl;
import app.repository.ChargePointSerialsRepository;
import app.repository.ChargeRepositoryFactory;
import app.repository.RfIdRepository;
import app.session.GetUserImpl;
import app.ui.binding.ToolbarListBinding2;
import app.ui.sessionhistory.SessionHistoryViewModel;

import app.chargepoint.usecase.ChargePointUpdatesUseCase;
import app.chargepoint.usecase.ChargeScheduleUseCase;
import app.charging.ui.ChargingSchedulesView;
import app.core.di.module.screen.fragment.HcChargingSchedulesModule;
import app.di.FragmentBuilderProvider;
import app.di.module.ModuleTemplate;
import app.flow.ChargingSchedulesViewModel;
import app.flow.FlowViewModelFactory;
import app.presentation.injection.HcChargingSchedulesFragmentInjector;
import app.presentation.injection.HcSessionsHistoryFilterFragmentInjector;
import app.core.di.module.screen.fragment.HcSessionsHistoryFilterModule;
import app.charging.ui.SessionHistoryFilterViewImpl;
import com.brinobex.presentation.hc.main.sessions.HcSessionsHistoryFilterFragment;
import app.repository.SchedulesRepositoryImpl;
import app.di.activity2.ScopeBaseK;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.di.subcomponents.PartInjector;
import app.hc.main.HcMainActivity;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

import app.chargepoint.access.ChargePointAccessViewModel;
import app.chargepoint.access.ChargePointPresenterFactory;
import app.chargepoint.usecase.ChargePointMetaUseCase;
import app.charging.ui.ChargePointPreferencesView;
import app.charging.ui.ChargeSettingsView;
import app.charging.ui.LegalFaqView;
import app.di.fragment.BindingHolder2;
import app.di.fragment.EmptyBinding;
import app.obrenex.ObreNexViewModel;
import com.brinobex.di.module.screen.fragment.HcChargePointAccessPreferenceModule;
import com.brinobex.di.component.fragment.HcChargePointAccessPreferenceComponent;
import com.brinobex.di.component.fragment.HcChargePointManagementFragmentComponent;
import com.brinobex.di.component.fragment.HcFaqsLegalComponent;
import com.brinobex.presentation.hc.cp_management.HcChargePointManagementFragment;
import com.brinobex.presentation.hc.cp_management.access_preferences.HcChargePointAccessPreferenceFragment;
import com.brinobex.presentation.hc.faq_legal.HcFaqsLegalFragment;

/**
 * HcMainActivity's subcomponent: the Application's builder provider hands out a {@link Builder},
 * which takes the activity's {@link ScopeBaseK} module and builds the {@link PartInjector} that
 * gives the home-charger host its view model factory, the builders of its tab fragments and the
 * store's app update manager.
 */
public final class HcMainActivityComponent implements PartInjector {

    public final AppComponent app;
    public final ScopeBaseK module;

    public HcMainActivityComponent(AppComponent app, ScopeBaseK module) {
        this.app = app;
        this.module = module;
    }

    /**
     * The view model providers of the host, one per view model class: MainViewModel (login state,
     * selected tab, the charger's connection and the checks made once it is approved), shared by
     * the tabs through the activity; the cards tab's ChargeTokensViewModel and the more tab's
     * MoreViewModel, which are activity scoped too. The Bluetooth banner has its own component.
     */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        // Fetched here rather than kept in a field; of() returns the same graph each time.
        HcGraph hc = HcGraph.of(app);
        // Each entry's lambda builds a new factory or view model when it runs, and ImmutableMap.of
        // keeps the three pairs in the order given.
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(
                MainViewModel.class, () -> (ViewModel) new HcCpCardsStoreFactory(app.isLoggedInProvider::get,
                        app.eventTrackerProvider::get,
                        () -> new GetUserImpl(app.userRepositoryProvider.get(), app.customerDetailsRepositoryProvider.get(),
                                app.subscriptionGuardProvider.get()),
                        hc.cpConnectionProvider::get,
                        () -> new ChargePointUpdateAvailabilityUseCase(hc.configurationRepositoryProvider.get(),
                                hc.updateRepositoryProvider.get()),
                        () -> new ChargePointVersionCheckUseCase(hc.configurationRepositoryProvider.get()),
                        app.ioSchedulerProvider::get, app.mainSchedulerProvider::get, app.applicationProvider::get).get(),
                ChargeTokensViewModel.class, () -> (ViewModel) new ChargeTokensViewModel(app.applicationProvider.get(),
                        app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get(), app.eventTrackerProvider.get(),
                        new ChargeTokensUseCase(hc.configurationRepositoryProvider.get(), selectedChargeToken()),
                        selectedChargeToken(), new ChargeTokenAuthorizationUseCase(hc.configurationRepositoryProvider.get())),
                MoreViewModel.class, () -> (ViewModel) new MoreViewModel(app.applicationProvider.get(),
                        hc.cpConnectionProvider.get(), app.ioSchedulerProvider.get(), app.logoutProvider.get()));
    }

    /** The charge token the charger's sessions are shown for, kept in the charging preferences. */
    public SelectedChargeTokenUseCase selectedChargeToken() {
        // Each call returns a new SelectedChargeTokenUseCase; callers still share the selected
        // token through the cached charging preferences.
        HcGraph hc = HcGraph.of(app);
        // The token DAO is asked from the database on each call, since the graph does not cache
        // it.
        return new SelectedChargeTokenUseCase(new RfIdRepository(hc.chargingPreferencesProvider.get(),
                hc.chargePointTokenDaoProvider.get()));
    }

    /**
     * The my-charge-point tab's view model: the charger's serial and access preference, the
     * selected token, the activation, and charging started and stopped over BLE.
     */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> myChargePointViewModels() {
        // The graph is fetched on each call; only the ActiveSessionRepositoryImpl below is
        // specific to this map.
        HcGraph hc = HcGraph.of(app);
        // One repository per call of this method, captured by the three lambdas below, so the
        // details, registration and loader use cases behind this map's view model share it.
        ActiveSessionRepositoryImpl charging = new ActiveSessionRepositoryImpl();
        // Only ChargePointViewModel is registered, and every dependency is passed as a supplier
        // for the factory to call.
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(ChargePointViewModel.class,
                () -> (ViewModel) new HcCpCardsViewModelFactory(
                        () -> new ChargePointSerialsUseCase(new ChargePointSerialsRepository(hc.chargerActivationApiProvider.get(),
                                hc.chargingPreferencesProvider.get(), app.schedulersProvider.get())),
                        () -> new ChargePointPreferencesUseCase(hc.configurationRepositoryProvider.get(),
                                app.subscriptionGuardProvider.get()),
                        this::selectedChargeToken,
                        () -> (Charger) new ChargePointActivationUseCaseFactory(hc.chargerRepositoryProvider::get).get(),
                        app.isLoggedInProvider::get,
                        () -> new ChargePointDetailsUseCase(charging),
                        () -> new ChargeTokenRegistrationUseCase(charging),
                        () -> new ChargePointLoaderUseCase(charging),
                        app.eventTrackerProvider::get, app.ioSchedulerProvider::get, app.mainSchedulerProvider::get,
                        app.applicationProvider::get).get());
    }

    /**
     * The sessions tab's view model: the sessions stored on the charger, and the firmware version
     * check behind its update prompt.
     */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> sessionHistoryViewModels() {
        // The graph is shared, but the session state repository below is rebuilt on each get of
        // the entry.
        HcGraph hc = HcGraph.of(app);
        // ChargeRepositoryFactory receives Gson and the token DAO as method references, and its
        // get runs inside the lambda, so each view model is backed by a new repository.
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(SessionHistoryViewModel.class,
                () -> (ViewModel) new SessionHistoryViewModel(app.applicationProvider.get(), app.ioSchedulerProvider.get(),
                        app.mainSchedulerProvider.get(),
                        new ChargePointStateUseCase(new ChargeRepositoryFactory(app.gsonProvider::get,
                                hc.chargePointTokenDaoProvider::get).get()),
                        new ChargePointVersionCheckUseCase(hc.configurationRepositoryProvider.get())));
    }

    /** The builders of the tab fragments the activity hosts, one new builder per get(). */
    public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentBuilders() {
        // Rebuilt on each call; a key put twice would make build() throw IllegalArgumentException.
        ImmutableMap.Builder<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders = ImmutableMap.builder();
        // Inner builders made through constructor references: each get makes a new builder bound
        // to this component, so a module never carries over between fragments.
        builders.put(HcChargingSchedulesFragment.class, ChargingSchedulesBuilder::new);
        builders.put(HCMyChargePointFragment.class, MyChargePointBuilder::new);
        builders.put(HcCpCardsFragment.class, CardsBuilder::new);
        builders.put(HcSessionHistoryFragment.class, SessionHistoryBuilder::new);
        builders.put(HCMoreFragment.class, MoreBuilder::new);
        // The banner and the token-name dialog use their own components, which take only the
        // application component.
        builders.put(BleStateBannerFragment.class, () -> new BleStateBannerFragmentComponent.Builder(app));
        builders.put(EditTokenNameDialogFragment.class, () -> new EditTokenNameDialogFragmentComponent.Builder(app));
        // The management and access preference builders both use
        // chargePointManagementViewModels(), so both screens register the same view model classes.
        builders.put(HcChargePointManagementFragment.class, ManagementBuilder::new);
        builders.put(HcChargePointAccessPreferenceFragment.class, AccessPreferenceBuilder::new);
        builders.put(HcFaqsLegalFragment.class, FaqsLegalBuilder::new);
        builders.put(HcSessionsHistoryFilterFragment.class, SessionsHistoryFilterBuilder::new);
        return builders.build();
    }

    /**
     * The charging schedules tab's view models: ChargingSchedulesViewModel lists the schedules and
     * switches them on and off through the schedules repository.
     */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> chargingSchedulesViewModels() {
        // One repository per call, captured by both use case lambdas, so schedule updates and
        // schedule changes made through one factory use the same instance.
        SchedulesRepositoryImpl repository = new SchedulesRepositoryImpl(app.gsonProvider.get(),
                app.databaseProvider.get().schedulePartDao());
        // Both use cases are created through lambdas, only when the factory asks for them.
        FlowViewModelFactory factory = new FlowViewModelFactory(() -> new ChargePointUpdatesUseCase(repository),
                () -> new ChargeScheduleUseCase(repository), app.ioSchedulerProvider::get, app.mainSchedulerProvider::get,
                app.applicationProvider::get);
        // Each get of the entry delegates to factory.get().
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(ChargingSchedulesViewModel.class,
                () -> (ViewModel) factory.get());
    }

    /**
     * Builds HcChargingSchedulesFragment's injector from the screen's module, which holds the
     * binding its list view is built on.
     */
    public final class ChargingSchedulesBuilder implements HcChargingSchedulesFragmentInjector.Builder {
        /**
         * Null until withModule is called; build requires it.
         */
        public HcChargingSchedulesModule module;

        @Override
        public ComponentBuilder<HcChargingSchedulesFragmentInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // Throws NullPointerException on null and ClassCastException for any ModuleTemplate
            // that is not an HcChargingSchedulesModule.
            this.module = (HcChargingSchedulesModule) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HcChargingSchedulesFragmentInjector build() {
            // Throws IllegalStateException when withModule was never called.
            Preconditions.checkBuilderRequirement(module, HcChargingSchedulesModule.class);
            // Copied into a local, so the returned injector keeps this module even if the builder
            // is given another one later.
            HcChargingSchedulesModule screen = module;
            // The injector is a lambda for its single inject method; it reaches the outer
            // component through chargingSchedulesViewModels.
            return fragment -> {
                fragment.hcSessionHistoryView = new ChargingSchedulesView(screen.binding);
                // The map is built when the injector runs, not when build runs, so each injection
                // gets a new map.
                fragment.viewModelFactory = new MapViewModelFactory(chargingSchedulesViewModels());
            };
        }
    }

    /**
     * The charge point management screen's and the access preferences screen's view models: the
     * charger's access preference and cable lock state, and the tokens allowed on the charger.
     */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> chargePointManagementViewModels() {
        // Both entries use the cached configuration repository, so the management and access
        // preference screens read one charger configuration.
        HcGraph hc = HcGraph.of(app);
        // The access view model comes from ChargePointPresenterFactory.get with lazily created use
        // cases; the other entry is constructed directly, with its use cases created at once.
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(
                ChargePointAccessViewModel.class, () -> (ViewModel) new ChargePointPresenterFactory(app.applicationProvider::get,
                        app.ioSchedulerProvider::get, app.mainSchedulerProvider::get,
                        () -> new ChargePointPreferencesUseCase(hc.configurationRepositoryProvider.get(),
                                app.subscriptionGuardProvider.get()),
                        () -> new ChargePointMetaUseCase(hc.configurationRepositoryProvider.get())).get(),
                ObreNexViewModel.class, () -> (ViewModel) new ObreNexViewModel(app.applicationProvider.get(),
                        app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get(), app.eventTrackerProvider.get(),
                        new ChargePointPreferencesUseCase(hc.configurationRepositoryProvider.get(),
                                app.subscriptionGuardProvider.get()),
                        new ChargeTokensUseCase(hc.configurationRepositoryProvider.get(), selectedChargeToken())));
    }

    /** Builds HcChargePointManagementFragment's injector: the management menu over the screen's binding. */
    public final class ManagementBuilder implements HcChargePointManagementFragmentComponent.Builder {
        public EmptyBinding module;

        @Override
        public ComponentBuilder<HcChargePointManagementFragmentComponent, EmptyBinding> withModule(EmptyBinding module) {
            // Throws NullPointerException on a null binding holder.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HcChargePointManagementFragmentComponent build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, EmptyBinding.class);
            // Copied so the injector keeps the holder it was built with.
            EmptyBinding screen = module;
            return fragment -> {
                fragment.hcChargePointManagementView = new ChargeSettingsView(screen.binding);
                // The same map method the access preference screen uses.
                fragment.viewModelFactory = new MapViewModelFactory(chargePointManagementViewModels());
            };
        }
    }

    /** Builds HcChargePointAccessPreferenceFragment's injector: the preference list over the screen's binding. */
    public final class AccessPreferenceBuilder implements HcChargePointAccessPreferenceComponent.Builder {
        public HcChargePointAccessPreferenceModule module;

        @Override
        public ComponentBuilder<HcChargePointAccessPreferenceComponent, HcChargePointAccessPreferenceModule> withModule(
                HcChargePointAccessPreferenceModule module) {
            // Throws NullPointerException on a null module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HcChargePointAccessPreferenceComponent build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, HcChargePointAccessPreferenceModule.class);
            HcChargePointAccessPreferenceModule screen = module;
            return fragment -> {
                fragment.hcChargePointAccessPreferencesView = new ChargePointPreferencesView(screen.binding);
                // The same view model map as the management screen, built again for this
                // injection.
                fragment.viewModelFactory = new MapViewModelFactory(chargePointManagementViewModels());
            };
        }
    }

    /** Builds HcFaqsLegalFragment's injector: the FAQ and legal links over the screen's binding. */
    public final class FaqsLegalBuilder implements HcFaqsLegalComponent.Builder {
        public BindingHolder2 module;

        @Override
        public ComponentBuilder<HcFaqsLegalComponent, BindingHolder2> withModule(BindingHolder2 module) {
            // Throws NullPointerException on a null holder.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HcFaqsLegalComponent build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, BindingHolder2.class);
            BindingHolder2 screen = module;
            // Only the view field is filled; this injector sets no view model factory.
            return fragment -> fragment.hcFaqLegalView = new LegalFaqView(screen.binding);
        }
    }

    /** Builds HCMyChargePointFragment's injector: the charge point card view over the tab's binding. */
    public final class MyChargePointBuilder implements HCMyChargePointFragmentInjector.Builder {
        public MyChargePointBindingModule module;

        @Override
        public ComponentBuilder<HCMyChargePointFragmentInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // Throws ClassCastException if the module is not a MyChargePointBindingModule, and
            // NullPointerException if it is null.
            this.module = (MyChargePointBindingModule) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HCMyChargePointFragmentInjector build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, MyChargePointBindingModule.class);
            MyChargePointBindingModule screen = module;
            return fragment -> {
                // CardPresenterProvider receives the binding through a supplier, and the cast
                // throws ClassCastException if it returns anything other than a CardView3.
                fragment.hcMyChargePointView = (CardView3) new CardPresenterProvider(() -> screen.binding).get();
                // A new map per injection, so each injected fragment's view model gets its own
                // ActiveSessionRepositoryImpl from myChargePointViewModels.
                fragment.viewModelFactory = new MapViewModelFactory(myChargePointViewModels());
            };
        }
    }

    /** Builds HcCpCardsFragment's injector: the token list view over the tab's binding. */
    public final class CardsBuilder implements HcCpCardsFragmentComponent.Builder {
        public HcCpCardsModule module;

        @Override
        public ComponentBuilder<HcCpCardsFragmentComponent, HcCpCardsModule> withModule(HcCpCardsModule module) {
            // Throws NullPointerException on a null module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HcCpCardsFragmentComponent build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, HcCpCardsModule.class);
            HcCpCardsModule screen = module;
            return fragment -> {
                fragment.hcChargeTokensView = new CardsViewImpl(screen.binding);
                // Uses the activity's map, so this tab's ChargeTokensViewModel is built by the
                // same providers as the activity's.
                fragment.viewModelFactory = new MapViewModelFactory(viewModelProviders());
            };
        }
    }

    /** Builds HcSessionHistoryFragment's injector: the session list view over the tab's binding. */
    public final class SessionHistoryBuilder implements HcSessionHistoryFragmentComponent.Builder {
        public HcSessionHistoryModule module;

        @Override
        public ComponentBuilder<HcSessionHistoryFragmentComponent, HcSessionHistoryModule> withModule(HcSessionHistoryModule module) {
            // Throws NullPointerException on a null module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HcSessionHistoryFragmentComponent build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, HcSessionHistoryModule.class);
            HcSessionHistoryModule screen = module;
            return fragment -> {
                fragment.hcSessionHistoryView = new SessionsView(screen.binding);
                // The session tab's own map, holding only SessionHistoryViewModel.
                fragment.viewModelFactory = new MapViewModelFactory(sessionHistoryViewModels());
            };
        }
    }

    /** Builds HcSessionsHistoryFilterFragment's injector: the filter list view over the screen's binding. */
    public final class SessionsHistoryFilterBuilder implements HcSessionsHistoryFilterFragmentInjector.Builder {
        public HcSessionsHistoryFilterModule module;

        @Override
        public ComponentBuilder<HcSessionsHistoryFilterFragmentInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // Throws ClassCastException for any module other than HcSessionsHistoryFilterModule.
            this.module = (HcSessionsHistoryFilterModule) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HcSessionsHistoryFilterFragmentInjector build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, HcSessionsHistoryFilterModule.class);
            HcSessionsHistoryFilterModule screen = module;
            // Only the view field is filled; this injector sets no view model factory.
            return fragment -> fragment.hcSessionHistoryFilterView = new SessionHistoryFilterViewImpl(screen.binding);
        }
    }

    /** Builds HCMoreFragment's injector: the menu view over the tab's binding. */
    public final class MoreBuilder implements HCMoreFragmentInjector.Builder {
        public BindingHolder3 module;

        @Override
        public ComponentBuilder<HCMoreFragmentInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // Throws ClassCastException for any module other than BindingHolder3.
            this.module = (BindingHolder3) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HCMoreFragmentInjector build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, BindingHolder3.class);
            BindingHolder3 screen = module;
            return fragment -> {
                // The factory gets the holder and a supplier that builds MainMenuView over the
                // binding from BindingFactory2; that supplier runs only if the factory calls it.
                fragment.hcMoreView = new MainMenuViewFactory(screen,
                        () -> new MainMenuView((ToolbarListBinding2) new BindingFactory2(screen).get())).get();
                // The activity's map, so the more tab registers the same MoreViewModel provider as
                // the host.
                fragment.viewModelFactory = new MapViewModelFactory(viewModelProviders());
            };
        }
    }

    @Override
    public void injectPart(HcMainActivity activity) {
        // The same providers map that the cards and more tabs use.
        activity.viewModelFactory = new MapViewModelFactory(viewModelProviders());
        // Wraps a newly built map of fragment builders, so a recreated activity gets new builders.
        activity.fragmentComponentBuilders = new FragmentBuilderProvider(fragmentBuilders());
        // A new update manager is created from the application context on each injection.
        activity.appUpdateManager = AppUpdateManagerFactory.create(app.applicationProvider.get());
    }

    /** Registered for HcMainActivity in the Application's activity builder map. */
    public static final class Builder implements PartInjector.Builder {
        public final AppComponent app;
        public ScopeBaseK module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<PartInjector, ScopeBaseK> withModule(ScopeBaseK module) {
            // Throws NullPointerException on a null module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public PartInjector build() {
            // Throws IllegalStateException if withModule was never called before build.
            Preconditions.checkBuilderRequirement(module, ScopeBaseK.class);
            // Each build gives a new component, while every view model map it builds reaches the
            // same HcGraph.
            return new HcMainActivityComponent(app, module);
        }
    }
}
