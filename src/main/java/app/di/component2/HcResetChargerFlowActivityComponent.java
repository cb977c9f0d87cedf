/*
 * Wires the charger reset screen: a Builder collects the module, build() makes the component, and
 * the component derives an HcGraph from the app component once, at construction. Every inject call
 * asks viewModelProviders for a new map, so each injection gets its own
 * ChargeResetViewModelFactory. That map's one entry calls that factory's get() each time its
 * provider is asked.
 */
package app.di.component2;

import androidx.lifecycle.ViewModel;

import com.brinobex.di.component.screen.HcResetChargerFlowComponent;
import com.brinobex.di.module.screen.activity.HcResetChargerFlowModule;
import com.brinobex.presentation.hc.cp_management.reset_charger.HcResetChargerFlowActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.chargepoint.reset.ChargeResetViewModel;
import app.chargepoint.reset.ChargeResetViewModelFactory;
import app.chargepoint.usecase.ConfigurationUseCase2;
import app.di.component.ModuleBuilder;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * HcResetChargerFlowActivity's subcomponent (the charger reset flow). The Application's builder
 * provider hands out a {@link Builder}, which takes the flow's {@link HcResetChargerFlowModule};
 * the component's injector gives the activity the factory of its view model, which resets the
 * charger and follows its charge events over the charger's configuration.
 */
public final class HcResetChargerFlowActivityComponent implements HcResetChargerFlowComponent {

    public final AppComponent app;
    public final HcResetChargerFlowModule module;
    public final HcGraph hc;

    public HcResetChargerFlowActivityComponent(AppComponent app, HcResetChargerFlowModule module) {
        this.app = app;
        this.module = module;
        // Made once per component, so every view model factory this component builds reads the
        // same graph's configuration repository.
        this.hc = HcGraph.of(app);
    }

    @Override
    public Injector.Builder activityComponentBuilder() {
        // The constructor reference ties each ActivityInjector to this component, so the injector
        // it makes reads this component's app and hc fields.
        return ActivityInjector::new;
    }

    /** The view model providers of the flow, one per view model class. */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        // The application and schedulers are passed as method references, so they are looked up
        // only when the factory calls them. The configuration lambda builds a new
        // ConfigurationUseCase2 on each call.
        ChargeResetViewModelFactory factory = new ChargeResetViewModelFactory(app.applicationProvider::get,
                () -> new ConfigurationUseCase2(hc.configurationRepositoryProvider.get()),
                app.ioSchedulerProvider::get, app.mainSchedulerProvider::get);
        // Explicit type arguments give the lambda its target type. The map holds only
        // ChargeResetViewModel, so no other view model class has a provider here.
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(ChargeResetViewModel.class,
                () -> (ViewModel) factory.get());
    }

    /** Fills HcResetChargerFlowActivity's fields. */
    public final class ActivityInjector implements Injector {
        @Override
        public void inject(HcResetChargerFlowActivity activity) {
            // A new provider map and factory are built on every inject, so a recreated activity
            // never reuses the previous factory.
            activity.viewModelFactory = new MapViewModelFactory(viewModelProviders());
        }
    }

    /** Registered for HcResetChargerFlowActivity in the Application's activity builder map. */
    public static final class Builder implements HcResetChargerFlowComponent.Builder {
        public final AppComponent app;
        public HcResetChargerFlowModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<HcResetChargerFlowComponent, HcResetChargerFlowModule> withModule(HcResetChargerFlowModule module) {
            // A null module fails here at once, not later in build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HcResetChargerFlowComponent build() {
            // build() throws if withModule was never called.
            Preconditions.checkBuilderRequirement(module, HcResetChargerFlowModule.class);
            return new HcResetChargerFlowActivityComponent(app, module);
        }
    }
}
