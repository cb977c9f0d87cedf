/*
 * Each component ties the app graph to the flow's module, and its injector gives the activity a
 * new view model factory and a new fragment builder provider on every inject. Both maps are
 * rebuilt each time they are asked for: the view model map reads the home charger graph once, and
 * every get() from it makes a new PairingViewModelFactory and a new view model. The connect
 * dialog's builder needs its binding holder before build() and then returns an injector that only
 * checks the fragment is not null.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.brinobex.di.component.screen.BLEConnectionCpFlowComponent;
import com.brinobex.di.module.screen.activity.BleConnectModule;
import com.brinobex.presentation.hc.ble_connection.BLEConnectionCpFlowActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.ble.connectcp.BleConnectCpFlowViewModel;
import app.ble.connectcp.PairingViewModelFactory;
import app.chargepoint.usecase.ChargePointActivationUseCaseFactory;
import app.chargepoint.usecase.Charger;
import app.di.FragmentBuilderProvider;
import app.di.fragment.EmptyBindingHolder;
import app.presentation.injection.BleConnectCpDialogInjector;
import com.brinobex.presentation.hc.ble_connection.BLEConnectCpDialogFragment;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * BLEConnectionCpFlowActivity's subcomponent (connecting to the charger over BLE). The Application's builder provider hands out a
 * {@link Builder}, which takes the flow's {@link BleConnectModule}; the component's injector gives the
 * activity its view model factory and the builders of the fragments it hosts.
 */
public final class BLEConnectionCpFlowActivityComponent implements BLEConnectionCpFlowComponent {

    public final AppComponent app;
    public final BleConnectModule module;

    public BLEConnectionCpFlowActivityComponent(AppComponent app, BleConnectModule module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public Injector.Builder injectorBuilder() {
        // ActivityInjector is an inner class, so this constructor reference binds each new
        // injector to this component and its app graph; every build() returns a new injector.
        return ActivityInjector::new;
    }

    /**
     * The view model providers of the flow, one per view model class: the dialogs share the
     * activity's BleConnectCpFlowViewModel, which watches the one BLE connection to the charger
     * and authenticates through the home charger's charger repository. The factory hands its
     * fifth provider to the view model's ui scheduler and its sixth to the worker.
     */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        // The graph is read when the map is built, so every view model made from this map uses
        // that same graph object.
        HcGraph hc = HcGraph.of(app);
        // The charger is fetched only when the factory asks for it: the activation use case
        // factory gets the charger repository's get as its provider and is cast to Charger.
        return ImmutableMap.of(BleConnectCpFlowViewModel.class, () -> (ViewModel) new PairingViewModelFactory(
                app.applicationProvider, () -> (Charger) new ChargePointActivationUseCaseFactory(hc.chargerRepositoryProvider::get).get(),
                hc.cpConnectionProvider, hc.chargingPreferencesProvider, app.mainSchedulerProvider,
                app.ioSchedulerProvider).get());
    }

    /** The builders of the fragments the activity hosts, one new builder per get(). */
    public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders = ImmutableMap.builder();
        // A constructor reference, so each get() gives a new builder that holds no module yet.
        builders.put(BLEConnectCpDialogFragment.class, ConnectInjectorBuilder::new);
        return builders.build();
    }

    /** Takes the connect dialog's button binding and builds its injector. */
    public static final class ConnectInjectorBuilder implements BleConnectCpDialogInjector.Builder {
        public EmptyBindingHolder module;

        @Override
        public ComponentBuilder<BleConnectCpDialogInjector, EmptyBindingHolder> withModule(EmptyBindingHolder module) {
            // A null holder fails here, in withModule, not later in build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public BleConnectCpDialogInjector build() {
            // Throws if withModule was never called, even though the holder is not passed on to
            // the injector.
            Preconditions.checkBuilderRequirement(module, EmptyBindingHolder.class);
            return new ConnectInjector();
        }
    }

    /**
     * The connect dialog declares no injected fields: it reads the shared view model from the
     * activity, so its injector only stands for the built binding module.
     */
    public static final class ConnectInjector implements BleConnectCpDialogInjector {
        @Override
        public void inject(BLEConnectCpDialogFragment fragment) {
            // Only the null check runs; a null fragment throws, and nothing else is set.
            Preconditions.checkNotNull(fragment);
        }
    }

    /** Fills BLEConnectionCpFlowActivity's fields. */
    public final class ActivityInjector implements Injector {
        @Override
        public void inject(BLEConnectionCpFlowActivity activity) {
            // Both objects are rebuilt at every inject, so a new factory comes back with freshly
            // built maps.
            activity.viewModelFactory = new MapViewModelFactory(viewModelProviders());
            activity.fragmentComponentBuilders = new FragmentBuilderProvider(fragmentBuilders());
        }
    }

    /** Registered for BLEConnectionCpFlowActivity in the Application's activity builder map. */
    public static final class Builder implements BLEConnectionCpFlowComponent.Builder {
        public final AppComponent app;
        public BleConnectModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<BLEConnectionCpFlowComponent, BleConnectModule> withModule(BleConnectModule module) {
            // withModule must come before build(); a null module throws right away.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public BLEConnectionCpFlowComponent build() {
            // Throws when no module was set, so a builder from the Application's map cannot be
            // built as it comes.
            Preconditions.checkBuilderRequirement(module, BleConnectModule.class);
            return new BLEConnectionCpFlowActivityComponent(app, module);
        }
    }
}
