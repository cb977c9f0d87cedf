package app.di.component2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import com.brinobex.presentation.hc.scheduling.HcChargingSchedulesFragment;

import app.chargepoint.usecase.ChargePointUpdatesUseCase;
import app.chargepoint.usecase.ChargeScheduleUseCase;
import app.charging.ui.ChargingSchedulesView;
import app.core.di.module.screen.fragment.HcChargingSchedulesModule;
import app.di.FragmentBuilderProvider;
import app.di.module.ModuleTemplate;
import app.flow.ChargingSchedulesViewModel;
import app.flow.FlowViewModelFactory;
import app.presentation.injection.HcChargingSchedulesFragmentInjector;
import app.repository.SchedulesRepositoryImpl;
import app.di.activity2.ScopeBaseK;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.di.subcomponents.PartInjector;
import app.hc.main.HcMainActivity;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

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
     * The view model providers of the host, one per view model class. MainViewModel is not among
     * them yet: it reads the user through a GetUserUseCase, whose GetUserImpl takes a
     * CustomerDetailsRepository that has no compiling implementation yet (UserDetailsRepository is
     * still in the exclusion list).
     */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        return ImmutableMap.of();
    }

    /** The builders of the tab fragments the activity hosts, one new builder per get(). */
    public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders = ImmutableMap.builder();
        builders.put(HcChargingSchedulesFragment.class, ChargingSchedulesBuilder::new);
        return builders.build();
    }

    /**
     * The charging schedules tab's view models: ChargingSchedulesViewModel lists the schedules and
     * switches them on and off through the schedules repository.
     */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> chargingSchedulesViewModels() {
        SchedulesRepositoryImpl repository = new SchedulesRepositoryImpl(app.gsonProvider.get(),
                app.databaseProvider.get().schedulePartDao());
        FlowViewModelFactory factory = new FlowViewModelFactory(() -> new ChargePointUpdatesUseCase(repository),
                () -> new ChargeScheduleUseCase(repository), app.ioSchedulerProvider::get, app.mainSchedulerProvider::get,
                app.applicationProvider::get);
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(ChargingSchedulesViewModel.class,
                () -> (ViewModel) factory.get());
    }

    /**
     * Builds HcChargingSchedulesFragment's injector from the screen's module, which holds the
     * binding its list view is built on.
     */
    public final class ChargingSchedulesBuilder implements HcChargingSchedulesFragmentInjector.Builder {
        public HcChargingSchedulesModule module;

        @Override
        public ComponentBuilder<HcChargingSchedulesFragmentInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            this.module = (HcChargingSchedulesModule) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HcChargingSchedulesFragmentInjector build() {
            Preconditions.checkBuilderRequirement(module, HcChargingSchedulesModule.class);
            HcChargingSchedulesModule screen = module;
            return fragment -> {
                fragment.hcSessionHistoryView = new ChargingSchedulesView(screen.binding);
                fragment.viewModelFactory = new MapViewModelFactory(chargingSchedulesViewModels());
            };
        }
    }

    @Override
    public void injectPart(HcMainActivity activity) {
        activity.viewModelFactory = new MapViewModelFactory(viewModelProviders());
        activity.fragmentComponentBuilders = new FragmentBuilderProvider(fragmentBuilders());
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
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public PartInjector build() {
            Preconditions.checkBuilderRequirement(module, ScopeBaseK.class);
            return new HcMainActivityComponent(app, module);
        }
    }
}
