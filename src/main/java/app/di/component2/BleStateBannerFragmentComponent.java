/*
 * Each inject gives the fragment a new MapViewModelFactory whose single entry makes the banner's
 * view model. The view model factory is built once per map from the home charger graph and the app
 * providers, and each get() from the map makes a new view model through it. The builder follows
 * the package's usual order: withModule first, then build().
 */
package app.di.component2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.ble.banner.BleConnectionViewModel;
import app.ble.banner.BleConnectionViewModel_Factory;
import app.ble.banner.BleStateBannerFragment;
import app.chargepoint.usecase.ChargePointActivationUseCase;
import app.di.component.ComponentBuilder;
import app.di.fragment.PlainBinding;
import app.presentation.injection.DeviceInjector;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * BleStateBannerFragment's subcomponent (the Bluetooth and charger connection banner of the home
 * charger screens): a host activity's fragment builder map hands out a {@link Builder}, which
 * takes a {@link PlainBinding}; the component gives the fragment the factory of its
 * BleConnectionViewModel, which follows Bluetooth and the charger's BLE connection and
 * authenticates the charger once connected.
 */
public final class BleStateBannerFragmentComponent implements DeviceInjector {

    public final AppComponent app;
    public final PlainBinding module;

    public BleStateBannerFragmentComponent(AppComponent app, PlainBinding module) {
        this.app = app;
        this.module = module;
    }

    /** The banner's view model provider. */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        // The graph is read when the map is built, so every view model made from this map shares
        // the same connection and charger repository providers.
        HcGraph hc = HcGraph.of(app);
        // The dependencies are passed as method references and a lambda, so they are fetched only
        // when factory.get() runs; each call also gets a new activation use case built from the
        // charger repository.
        BleConnectionViewModel_Factory factory = new BleConnectionViewModel_Factory(hc.cpConnectionProvider::get,
                app.ioSchedulerProvider::get, app.mainSchedulerProvider::get, app.isLoggedInProvider::get,
                () -> new ChargePointActivationUseCase(hc.chargerRepositoryProvider.get()),
                app.applicationProvider::get);
        // The map holds only the banner's view model class, so the factory can make no other view
        // model.
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(BleConnectionViewModel.class,
                () -> (ViewModel) factory.get());
    }

    @Override
    public void inject(BleStateBannerFragment fragment) {
        // The map is rebuilt at every inject, so the factory and the view model factory it reads
        // are new each time.
        fragment.viewModelFactory = new MapViewModelFactory(viewModelProviders());
    }

    /** Registered for BleStateBannerFragment in the fragment builder maps of the HC screens. */
    public static final class Builder implements DeviceInjector.Builder {
        public final AppComponent app;
        public PlainBinding module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ComponentBuilder<DeviceInjector, PlainBinding> withModule(PlainBinding module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public DeviceInjector build() {
            // Throws if the host activity's builder never received a binding.
            Preconditions.checkBuilderRequirement(module, PlainBinding.class);
            return new BleStateBannerFragmentComponent(app, module);
        }
    }
}
