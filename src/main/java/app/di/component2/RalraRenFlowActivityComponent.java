/*
 * Wires RalraRenFlowActivity with a view model factory limited to the flow's own view model.
 * Builder needs a RalraRenModule before build(), and the constructor also takes the HcGraph for
 * the application component. activityComponentBuilder() returns a constructor reference, so each
 * time that builder is invoked it makes a new ActivityInjector. inject() then builds the provider
 * map and wraps it in a MapViewModelFactory.
 */
package app.di.component2;

import androidx.lifecycle.ViewModel;

import com.brinobex.di.component.screen.RalraRenComponent;
import com.brinobex.di.module.screen.activity.RalraRenModule;
import com.brinobex.presentation.hc.cp_management.cable_lock.RalraRenFlowActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.chargepoint.usecase.ChargePointInfoUseCase;
import app.chargepoint.usecase.ChargePointMetaUseCase;
import app.chargepoint.usecase.ConfigurationUseCase;
import app.di.component.ModuleBuilder;
import app.ralraren.RalraRenViewModel;
import app.ralraren.RalraRenViewModelFactory;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * RalraRenFlowActivity's subcomponent (the cable lock flow). The Application's builder provider
 * hands out a {@link Builder}, which takes the flow's {@link RalraRenModule}; the component's
 * injector gives the activity the factory of its view model, which locks and unlocks the cable
 * and follows the lock state over the charger's configuration.
 */
public final class RalraRenFlowActivityComponent implements RalraRenComponent {

    public final AppComponent app;
    public final RalraRenModule module;
    /**
     * Taken once per component; the configuration repository provider used by all three use cases
     * below comes from it.
     */
    public final HcGraph hc;

    public RalraRenFlowActivityComponent(AppComponent app, RalraRenModule module) {
        this.app = app;
        this.module = module;
        this.hc = HcGraph.of(app);
    }

    @Override
    public Injector.Builder activityComponentBuilder() {
        // ActivityInjector is an inner class, so each injector made here reads
        // viewModelProviders() of this component.
        return ActivityInjector::new;
    }

    /** The view model providers of the flow, one per view model class. */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        // The factory receives providers, not values: the application, schedulers and use cases
        // are only resolved when they are asked for. Each use case lambda makes a new use case
        // over the repository from hc.
        RalraRenViewModelFactory factory = new RalraRenViewModelFactory(app.applicationProvider, app.ioSchedulerProvider,
                app.mainSchedulerProvider, () -> new ConfigurationUseCase(hc.configurationRepositoryProvider.get()),
                () -> new ChargePointInfoUseCase(hc.configurationRepositoryProvider.get()),
                () -> new ChargePointMetaUseCase(hc.configurationRepositoryProvider.get()));
        // The map has a single entry, so a MapViewModelFactory over it finds a provider for
        // RalraRenViewModel and for no other class.
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(RalraRenViewModel.class,
                () -> (ViewModel) factory.get());
    }

    /** Fills RalraRenFlowActivity's fields. */
    public final class ActivityInjector implements Injector {
        @Override
        public void inject(RalraRenFlowActivity activity) {
            // viewModelProviders() runs on each inject(), so a recreated activity gets a new
            // RalraRenViewModelFactory and a new map; only the app- and graph-level providers are
            // shared.
            activity.viewModelFactory = new MapViewModelFactory(viewModelProviders());
        }
    }

    /** Registered for RalraRenFlowActivity in the Application's activity builder map. */
    public static final class Builder implements RalraRenComponent.Builder {
        public final AppComponent app;
        public RalraRenModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<RalraRenComponent, RalraRenModule> withModule(RalraRenModule module) {
            // A null module is rejected here with NullPointerException.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public RalraRenComponent build() {
            // Throws IllegalStateException if withModule() was not called before build().
            Preconditions.checkBuilderRequirement(module, RalraRenModule.class);
            return new RalraRenFlowActivityComponent(app, module);
        }
    }
}
