/*
 * Builds the dependency graph of the charge point activation flow on top of the app-wide
 * AppComponent. The Builder checks that it was given a GalriZoModule and then makes the component.
 * The component's injector builder makes an ActivityInjector, which fills the activity's view
 * model factory from viewModelProviders() and its fragment builder lookup from fragmentBuilders().
 * The only fragment entry is the insert-token dialog, whose injector checks its fragment and fills
 * nothing. Both maps are rebuilt on every inject, so nothing is cached at this level.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.brinobex.di.component.screen.ActivateChargePointComponent;
import com.brinobex.di.module.screen.activity.GalriZoModule;
import com.brinobex.presentation.hc.activate_cp.ActivateChargePointFlowActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.charging.events.EventTracker;
import app.chargepoint.usecase.ChargePointActivationUseCaseFactory;
import app.di.FragmentBuilderProvider;
import app.di.fragment.SettingsBinding;
import app.galrizo.viewmodel.ChargePointAuthViewModel;
import app.galrizo.viewmodel.GalriZoViewModelFactory;
import app.presentation.injection.GalriZoInsertTokenDialogInjector;
import com.brinobex.presentation.hc.activate_cp.GalriZoInsertTokenDialogFragment;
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

    /**
     * The app-wide graph that every provider below is read from; it is fixed for the component's
     * life.
     */
    public final AppComponent app;
    public final GalriZoModule module;

    public ActivateChargePointFlowActivityComponent(AppComponent app, GalriZoModule module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public Injector.Builder injectorBuilder() {
        // The method reference stands in for the builder, so each build makes a new
        // ActivityInjector; as an inner class, that injector reads this component's app when it
        // injects.
        return ActivityInjector::new;
    }

    /**
     * The view model providers of the flow, one per view model class: the dialogs share the
     * activity's ChargePointAuthViewModel, which activates the charge point through the
     * ChargePointActivationUseCase over the home charger's charger repository.
     */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        // Looked up once per call, so every view model the returned map makes gets its charger
        // repository from the same home charger graph.
        HcGraph hc = HcGraph.of(app);
        // Each get makes a new GalriZoViewModelFactory and returns what its get() gives, so this
        // map caches nothing. The method references put off reading the application, repository
        // and io scheduler until the factory asks. The cast throws ClassCastException when the
        // view model is built if the screen tracker is not an EventTracker.
        return ImmutableMap.of(ChargePointAuthViewModel.class, () -> (ViewModel) new GalriZoViewModelFactory(
                app.applicationProvider::get, new ChargePointActivationUseCaseFactory(hc.chargerRepositoryProvider::get),
                () -> (EventTracker) app.screenTrackerProvider.get(), app.ioSchedulerProvider::get).get());
    }

    /** The builders of the fragments the activity hosts, one new builder per get(). */
    public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentBuilders() {
        ImmutableMap.Builder<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders = ImmutableMap.builder();
        // The constructor reference gives every lookup a fresh builder, so one dialog's binding is
        // never shared with another's.
        builders.put(GalriZoInsertTokenDialogFragment.class, InsertTokenInjectorBuilder::new);
        return builders.build();
    }

    /** Takes the insert-token dialog's form binding and builds its injector. */
    public static final class InsertTokenInjectorBuilder implements GalriZoInsertTokenDialogInjector.Builder {
        /**
         * Null until withModule runs, and build refuses to run without it.
         */
        public SettingsBinding module;

        @Override
        public ComponentBuilder<GalriZoInsertTokenDialogInjector, SettingsBinding> withModule(SettingsBinding module) {
            // A null binding throws NullPointerException here rather than at build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public GalriZoInsertTokenDialogInjector build() {
            // Throws IllegalStateException when withModule was never called.
            Preconditions.checkBuilderRequirement(module, SettingsBinding.class);
            // The checked binding is not passed on, and the injector holds no state.
            return new InsertTokenInjector();
        }
    }

    /**
     * The insert-token dialog declares no injected fields: it reads the shared view model from
     * the activity, so its injector only stands for the built binding module.
     */
    public static final class InsertTokenInjector implements GalriZoInsertTokenDialogInjector {
        @Override
        public void inject(GalriZoInsertTokenDialogFragment fragment) {
            // Throws NullPointerException on a null fragment and otherwise leaves the fragment as
            // it is.
            Preconditions.checkNotNull(fragment);
        }
    }

    /** Fills ActivateChargePointFlowActivity's fields. */
    public final class ActivityInjector implements Injector {
        @Override
        public void inject(ActivateChargePointFlowActivity activity) {
            // Every inject makes a new map and factory, so a recreated activity gets its own
            // factory over the same provider entries.
            activity.viewModelFactory = new MapViewModelFactory(viewModelProviders());
            // The activity finds a fragment's component builder through this provider, keyed by
            // the fragment class.
            activity.fragmentComponentBuilders = new FragmentBuilderProvider(fragmentBuilders());
        }
    }

    /** Registered for ActivateChargePointFlowActivity in the Application's activity builder map. */
    public static final class Builder implements ActivateChargePointComponent.Builder {
        public final AppComponent app;
        /**
         * Required: build throws IllegalStateException while it is still null.
         */
        public GalriZoModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<ActivateChargePointComponent, GalriZoModule> withModule(GalriZoModule module) {
            // A null module throws NullPointerException here.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ActivateChargePointComponent build() {
            Preconditions.checkBuilderRequirement(module, GalriZoModule.class);
            // Every build makes a new component; app comes from the Builder's constructor and is
            // not checked for null.
            return new ActivateChargePointFlowActivityComponent(app, module);
        }
    }
}
