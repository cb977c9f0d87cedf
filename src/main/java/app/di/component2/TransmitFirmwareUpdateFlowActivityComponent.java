/*
 * Wires the firmware transmit activity from the application component, the flow's CardModule and
 * an HcGraph derived from the application. Injecting the activity builds a map from view model
 * class to a creating lambda and wraps it in a MapViewModelFactory. Its single entry creates the
 * transmit view model through UpdateStateActionFactory. That factory is fed by the charger
 * connection, by a FirmwareUpdate over that same connection and by the io and main schedulers. The
 * builder must receive the module before build is called.
 */
package app.di.component2;

import androidx.lifecycle.ViewModel;

import com.brinobex.di.component.screen.TransmitFirmwareUpdateComponent;
import com.brinobex.di.modules.presentation.screen.CardModule;
import com.brinobex.presentation.hc.update.transmition.TransmitFirmwareUpdateFlowActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.di.activity.TransmitFirmwareUpdateInjector;
import app.firmware.update.AuthStateMachineProvider;
import app.firmware.update.FirmwareUpdate;
import app.update.flow.TransmitFirmwareUpdateViewModel;
import app.update.flow.UpdateStateActionFactory;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * TransmitFirmwareUpdateFlowActivity's subcomponent (sending a firmware update to the charger).
 * The Application's builder provider hands out a {@link Builder}, which takes the flow's
 * {@link CardModule}; the component's injector gives the activity the factory of its view model,
 * which uploads the firmware over the charger's BLE connection.
 */
public final class TransmitFirmwareUpdateFlowActivityComponent implements TransmitFirmwareUpdateComponent {

    public final AppComponent app;
    public final CardModule module;
    public final HcGraph hc;

    public TransmitFirmwareUpdateFlowActivityComponent(AppComponent app, CardModule module) {
        this.app = app;
        this.module = module;
        // HcGraph is derived once per component, so every view model this component creates reads
        // the charger connection through the same graph object.
        this.hc = HcGraph.of(app);
    }

    @Override
    public TransmitFirmwareUpdateInjector.Builder activityBuilder() {
        // The constructor reference makes each call on the returned builder produce a new
        // ActivityInjector. This works because the injector is an inner class that captures this
        // component.
        return ActivityInjector::new;
    }

    /** The view model providers of the flow, one per view model class. */
    @SuppressWarnings("unchecked")
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        // The supplier defers building FirmwareUpdate, so the connection is read from the graph
        // only when the supplier is invoked.
        AuthStateMachineProvider controllerProvider = new AuthStateMachineProvider(
                () -> new FirmwareUpdate(hc.cpConnectionProvider.get()));
        // The application and both schedulers are passed as method references, so the factory
        // reads them from their providers when it calls them, not now.
        UpdateStateActionFactory factory = new UpdateStateActionFactory(app.applicationProvider::get,
                hc.cpConnectionProvider::get, controllerProvider, app.ioSchedulerProvider::get, app.mainSchedulerProvider::get);
        // This runs on each injection, so each activity gets a new map. The entry's lambda calls
        // factory.get each time it is invoked and casts the result to ViewModel.
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(TransmitFirmwareUpdateViewModel.class,
                () -> (ViewModel) factory.get());
    }

    /** Fills TransmitFirmwareUpdateFlowActivity's fields. */
    public final class ActivityInjector implements TransmitFirmwareUpdateInjector {
        @Override
        public void inject(TransmitFirmwareUpdateFlowActivity activity) {
            activity.viewModelFactory = new MapViewModelFactory(viewModelProviders());
        }
    }

    /** Registered for TransmitFirmwareUpdateFlowActivity in the Application's activity builder map. */
    public static final class Builder implements TransmitFirmwareUpdateComponent.Builder {
        public final AppComponent app;
        public CardModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public TransmitFirmwareUpdateComponent.Builder module(CardModule module) {
            // A null module is refused at once with NullPointerException. Returning this lets the
            // call chain straight into build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public TransmitFirmwareUpdateComponent build() {
            // Throws IllegalStateException naming CardModule if module was never called, so module
            // must come before build.
            Preconditions.checkBuilderRequirement(module, CardModule.class);
            return new TransmitFirmwareUpdateFlowActivityComponent(app, module);
        }
    }
}
