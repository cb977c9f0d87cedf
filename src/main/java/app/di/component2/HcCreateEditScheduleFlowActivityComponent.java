/*
 * Wires the create-or-edit schedule flow. scheduleSubcomponentFactory returns the inner
 * ActivityInjector constructor, and each injector sets the activity's MapViewModelFactory over a
 * newly built map. That map's one entry makes CreateEditScheduleViewModel through
 * FlowPresenterFactory. The factory receives the schedule use case lazily, along with the shared
 * schedulers, the application and the HcGraph's charger connection.
 */
package app.di.component2;

import androidx.lifecycle.ViewModel;

import com.brinobex.presentation.hc.scheduling.HcCreateEditScheduleFlowActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.chargepoint.usecase.ChargeScheduleUseCase;
import app.core.di.component.screen.HcCreateEditScheduleFlowComponent;
import app.core.di.module.screen.activity.ScheduleModule;
import app.di.activity.HcCreateEditScheduleInjector;
import app.di.component.ModuleBuilder;
import app.flow.CreateEditScheduleViewModel;
import app.flow.FlowPresenterFactory;
import app.repository.SchedulesRepositoryImpl;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * HcCreateEditScheduleFlowActivity's subcomponent (creating or editing a charging schedule). The
 * Application's builder provider hands out a {@link Builder}, which takes the flow's
 * {@link ScheduleModule}; the component's factory makes a new injector on each call, which gives
 * the activity its view model factory.
 */
public final class HcCreateEditScheduleFlowActivityComponent implements HcCreateEditScheduleFlowComponent {

    public final AppComponent app;
    public final ScheduleModule module;

    public HcCreateEditScheduleFlowActivityComponent(AppComponent app, ScheduleModule module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public AppComponent.ScheduleFlow.ScheduleSubcomponentFactory scheduleSubcomponentFactory() {
        // Every call of the returned factory creates a new ActivityInjector tied to this
        // component.
        return ActivityInjector::new;
    }

    /**
     * The view model providers of the flow, one per view model class: CreateEditScheduleViewModel
     * stores the schedules on the charger through the schedules repository and follows the
     * charger connection.
     */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        // The same HcGraph instance on every call, since of() keeps it in the application
        // component.
        HcGraph hc = HcGraph.of(app);
        // A lambda, so each schedule use case gets its own SchedulesRepositoryImpl over the
        // database's schedule part DAO and the shared Gson.
        FlowPresenterFactory factory = new FlowPresenterFactory(
                () -> new ChargeScheduleUseCase(new SchedulesRepositoryImpl(app.gsonProvider.get(),
                        app.databaseProvider.get().schedulePartDao())),
                app.ioSchedulerProvider::get, app.mainSchedulerProvider::get, hc.cpConnectionProvider::get,
                app.applicationProvider::get);
        // One entry only; each get delegates to factory.get().
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(CreateEditScheduleViewModel.class,
                () -> (ViewModel) factory.get());
    }

    /** Fills HcCreateEditScheduleFlowActivity's fields. */
    public final class ActivityInjector implements HcCreateEditScheduleInjector {
        @Override
        public void inject(HcCreateEditScheduleFlowActivity activity) {
            // A new map per injection, so two injected activities never share a factory.
            activity.viewModelFactory = new MapViewModelFactory(viewModelProviders());
        }
    }

    /** Registered for HcCreateEditScheduleFlowActivity in the Application's activity builder map. */
    public static final class Builder implements HcCreateEditScheduleFlowComponent.Builder {
        public final AppComponent app;
        public ScheduleModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<HcCreateEditScheduleFlowComponent, ScheduleModule> withModule(ScheduleModule module) {
            // Throws NullPointerException on a null module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HcCreateEditScheduleFlowComponent build() {
            // Throws IllegalStateException if withModule was never called before build.
            Preconditions.checkBuilderRequirement(module, ScheduleModule.class);
            // Each build gives a new component over the same application component.
            return new HcCreateEditScheduleFlowActivityComponent(app, module);
        }
    }
}
