/*
 * Assembles injection for the firmware-download flow. The Builder null-checks and stores the
 * module, and build() creates the component, which resolves the hc graph from the app once.
 * getSubcomponent() then supplies ActivityInjector instances tied to that component. Each inject()
 * builds new view-model and fragment-builder maps, so no factory or provider map is shared between
 * activity instances.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.brinobex.presentation.hc.update.download.DownloadFirmwareUpdateFlowActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.ble.banner.BleStateBannerFragment;
import app.chargepoint.usecase.ChargePointUpdateUseCase;
import app.core.di.component.screen.DownloadFirmwareUpdateComponent;
import app.core.di.module.presentation.firmware.DownloadFirmwareUpdateModule;
import app.di.FragmentBuilderProvider;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.viewmodel.factory.MapViewModelFactory;
import firmware.update.viewmodel.DownloadFirmwareUpdateViewModel;
import firmware.update.viewmodel.ViewModelFactory;

import dagger.internal.Preconditions;

/**
 * DownloadFirmwareUpdateFlowActivity's subcomponent (downloading the charger's firmware update).
 * The Application's builder provider hands out a {@link Builder}, which takes the flow's
 * {@link DownloadFirmwareUpdateModule}; the component's factory makes the injector that gives the
 * activity the factory of its view model, which reads the update from the backend while watching
 * the charger's BLE connection, and the builders of the fragments it hosts.
 */
public final class DownloadFirmwareUpdateFlowActivityComponent implements DownloadFirmwareUpdateComponent {

    public final AppComponent app;
    public final DownloadFirmwareUpdateModule module;
    public final HcGraph hc;

    public DownloadFirmwareUpdateFlowActivityComponent(AppComponent app, DownloadFirmwareUpdateModule module) {
        this.app = app;
        this.module = module;
        // Resolved once per component and shared by every view model factory it later creates, so
        // repository and connection lookups all go through the same graph.
        this.hc = HcGraph.of(app);
    }

    @Override
    public Factory getSubcomponent() {
        // A constructor reference to the inner class: each factory call yields a new
        // ActivityInjector bound to this component instance, which is why the class is not static.
        return ActivityInjector::new;
    }

    /** The view model providers of the flow, one per view model class. */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        // Dependencies are passed as suppliers rather than values. A new ChargePointUpdateUseCase
        // is created each time the factory invokes that supplier, each one over the repository the
        // hc graph supplies at that moment.
        ViewModelFactory factory = new ViewModelFactory(app.applicationProvider::get,
                () -> new ChargePointUpdateUseCase(hc.updateRepositoryProvider.get()), hc.cpConnectionProvider::get,
                app.ioSchedulerProvider::get, app.mainSchedulerProvider::get);
        // The map has a single entry keyed by the view model class. The cast is needed because the
        // map's value type is the ViewModel base, and every get() asks the same factory.
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(DownloadFirmwareUpdateViewModel.class,
                () -> (ViewModel) factory.get());
    }

    /** The builders of the fragments the activity hosts, one new builder per get(). */
    public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders = ImmutableMap.builder();
        // Unlike the view model, the banner fragment's builder takes only the app graph, not the
        // hc graph or the module.
        builders.put(BleStateBannerFragment.class, () -> new BleStateBannerFragmentComponent.Builder(app));
        return builders.build();
    }

    /** Fills DownloadFirmwareUpdateFlowActivity's fields. */
    public final class ActivityInjector implements Injector {
        @Override
        public void inject(DownloadFirmwareUpdateFlowActivity activity) {
            // Both maps are rebuilt on every injection, so each activity instance gets its own
            // MapViewModelFactory and FragmentBuilderProvider.
            activity.viewModelFactory = new MapViewModelFactory(viewModelProviders());
            activity.fragmentComponentBuilders = new FragmentBuilderProvider(fragmentBuilders());
        }
    }

    /** Registered for DownloadFirmwareUpdateFlowActivity in the Application's activity builder map. */
    public static final class Builder implements DownloadFirmwareUpdateComponent.Builder {
        public final AppComponent app;
        public DownloadFirmwareUpdateModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<DownloadFirmwareUpdateComponent, DownloadFirmwareUpdateModule> withModule(DownloadFirmwareUpdateModule module) {
            // Rejects null immediately and returns the same builder so calls can be chained.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public DownloadFirmwareUpdateComponent build() {
            // Throws if withModule() was not called before build().
            Preconditions.checkBuilderRequirement(module, DownloadFirmwareUpdateModule.class);
            return new DownloadFirmwareUpdateFlowActivityComponent(app, module);
        }
    }
}
