package app.di.component2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.brinobex.di.component.screen.ActivateChargePointComponent;
import com.brinobex.di.module.screen.activity.GalriZoModule;
import com.brinobex.presentation.hc.activate_cp.ActivateChargePointFlowActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.di.FragmentBuilderProvider;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * ActivateChargePointFlowActivity's subcomponent (the charge point activation flow). The Application's builder provider hands out a
 * {@link Builder}, which takes the flow's {@link GalriZoModule}; the component's injector gives the
 * activity its view model factory and the builders of the fragments it hosts.
 */
public final class ActivateChargePointFlowActivityComponent implements ActivateChargePointComponent {

    public final AppComponent app;
    public final GalriZoModule module;

    public ActivateChargePointFlowActivityComponent(AppComponent app, GalriZoModule module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public Injector.Builder injectorBuilder() {
        return ActivityInjector::new;
    }

    /**
     * The view model providers of the flow, one per view model class. ChargePointAuthViewModel is not among
     * them yet: it takes a {@code Charger} (the charger's authentication), whose only
     * implementation, ChargePointActivationUseCase, does not compile yet and whose
     * ChargePointActivationRepository has no implementation.
     */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        return ImmutableMap.of();
    }

    /** The builders of the fragments the activity hosts, one new builder per get(). */
    public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders = ImmutableMap.builder();
        return builders.build();
    }

    /** Fills ActivateChargePointFlowActivity's fields. */
    public final class ActivityInjector implements Injector {
        @Override
        public void inject(ActivateChargePointFlowActivity activity) {
            activity.viewModelFactory = new MapViewModelFactory(viewModelProviders());
            activity.fragmentComponentBuilders = new FragmentBuilderProvider(fragmentBuilders());
        }
    }

    /** Registered for ActivateChargePointFlowActivity in the Application's activity builder map. */
    public static final class Builder implements ActivateChargePointComponent.Builder {
        public final AppComponent app;
        public GalriZoModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<ActivateChargePointComponent, GalriZoModule> withModule(GalriZoModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ActivateChargePointComponent build() {
            Preconditions.checkBuilderRequirement(module, GalriZoModule.class);
            return new ActivateChargePointFlowActivityComponent(app, module);
        }
    }
}
