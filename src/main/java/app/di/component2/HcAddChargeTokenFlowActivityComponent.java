/*
 * Builds the add-charge-token flow's injection. The component takes the shared HcGraph once, when
 * it is constructed. injectorBuilder returns a builder that makes an inner ActivityInjector, and
 * that injector sets a MapViewModelFactory over viewModelProviders(). The map's one entry comes
 * from AddTokenViewModelFactory. Its two use cases are created lazily over the graph's cached
 * configuration repository, so this flow shares that repository with the other home-charger
 * screens.
 */
package app.di.component2;

import androidx.lifecycle.ViewModel;

import com.brinobex.di.component.screen.HcAddChargeTokenFlowComponent;
import com.brinobex.di.module.screen.activity.HcAddChargeTokenModule;
import com.brinobex.presentation.hc.add_token.HcAddChargeTokenFlowActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.addtoken.viewmodel.AddChargeTokenViewModel;
import app.addtoken.viewmodel.AddTokenViewModelFactory;
import app.chargepoint.usecase.ChargePointAccessUseCase;
import app.chargepoint.usecase.TokenRegistrationUseCase;
import app.di.component.ModuleBuilder;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * HcAddChargeTokenFlowActivity's subcomponent (adding a charge token to the charger). The
 * Application's builder provider hands out a {@link Builder}, which takes the flow's
 * {@link HcAddChargeTokenModule}; the component's injector gives the activity the factory of its
 * view model, which adds the token and names it over the charger's configuration.
 */
public final class HcAddChargeTokenFlowActivityComponent implements HcAddChargeTokenFlowComponent {

    public final AppComponent app;
    public final HcAddChargeTokenModule module;
    /**
     * Taken from HcGraph.of, so it is the one graph held by the application component, not a
     * separate one for this flow.
     */
    public final HcGraph hc;

    public HcAddChargeTokenFlowActivityComponent(AppComponent app, HcAddChargeTokenModule module) {
        this.app = app;
        this.module = module;
        this.hc = HcGraph.of(app);
    }

    @Override
    public Injector.Builder injectorBuilder() {
        // A reference to the inner class's constructor: each build makes a new ActivityInjector
        // bound to this component.
        return ActivityInjector::new;
    }

    /** The view model providers of the flow, one per view model class. */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        // A new factory on each call. The application and schedulers are passed as method
        // references, so the factory fetches them only when it asks.
        AddTokenViewModelFactory factory = new AddTokenViewModelFactory(app.applicationProvider::get,
                app.ioSchedulerProvider::get, app.mainSchedulerProvider::get,
                () -> new ChargePointAccessUseCase(hc.configurationRepositoryProvider.get()),
                () -> new TokenRegistrationUseCase(hc.configurationRepositoryProvider.get()));
        // Only AddChargeTokenViewModel is registered, and each get of its entry delegates to
        // factory.get().
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(AddChargeTokenViewModel.class,
                () -> (ViewModel) factory.get());
    }

    /** Fills HcAddChargeTokenFlowActivity's fields. */
    public final class ActivityInjector implements Injector {
        @Override
        public void inject(HcAddChargeTokenFlowActivity activity) {
            // Each injection builds a new map and factory, so two activity instances share nothing
            // from here except the graph.
            activity.viewModelFactory = new MapViewModelFactory(viewModelProviders());
        }
    }

    /** Registered for HcAddChargeTokenFlowActivity in the Application's activity builder map. */
    public static final class Builder implements HcAddChargeTokenFlowComponent.Builder {
        public final AppComponent app;
        public HcAddChargeTokenModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<HcAddChargeTokenFlowComponent, HcAddChargeTokenModule> withModule(HcAddChargeTokenModule module) {
            // Throws NullPointerException on a null module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HcAddChargeTokenFlowComponent build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, HcAddChargeTokenModule.class);
            return new HcAddChargeTokenFlowActivityComponent(app, module);
        }
    }
}
