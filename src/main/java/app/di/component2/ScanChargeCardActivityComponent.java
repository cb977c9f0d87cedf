/*
 * Wires ScanChargeCardActivity from the application component and its ScanChargeCardModule.
 * Builder needs the module before build(), and the component is itself the injector.
 * injectScanChargeCardActivity() sets the view model factory, two permission helpers over the
 * permission repository, a permission action bound to the module's activity, the tracker, both
 * schedulers, and a FragmentBuilderProvider whose one entry builds PermissionFragment's component.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.ScanChargeCardActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.account.CheckPermissionImpl;
import app.account.PermissionObtainerImpl;
import app.addbankaccount.PermissionFragment;
import app.backend.mapping.PermissionMapperProvider;
import app.di.FragmentBuilderProvider;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.ScanChargeCardModule;
import app.di.subcomponents.ScanChargeCardActivityInjector;
import app.onboarding.PermissionRepositoryFactory;
import app.subscription.countries.PermissionAction;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * ScanChargeCardActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, which takes the screen's {@link ScanChargeCardModule} and builds the injector
 * that gives the activity its view model factory, the camera permission helpers, its trackers,
 * its schedulers and its fragments' component builders.
 */
public final class ScanChargeCardActivityComponent implements ScanChargeCardActivityInjector {

    public final AppComponent app;
    /**
     * Its activity field reaches the permission action through a lambda, so the value used is
     * whatever the field holds when that lambda runs.
     */
    public final ScanChargeCardModule module;

    public ScanChargeCardActivityComponent(AppComponent app, ScanChargeCardModule module) {
        this.app = app;
        this.module = module;
    }

    /**
     * The builders of the fragments the activity hosts, one new builder per get().
     */
    public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentBuilders() {
        // PermissionFragment's builder needs only the application component, so this map takes
        // nothing from the module.
        ImmutableMap.Builder<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders = ImmutableMap.builder();
        // The camera permission is requested through PermissionFragment.
        builders.put(PermissionFragment.class, () -> new PermissionFragmentComponent.Builder(app));
        return builders.build();
    }

    @Override
    public void injectScanChargeCardActivity(ScanChargeCardActivity activity) {
        activity.setViewModelFactory(new MapViewModelFactory(app.viewModelProviders));
        // The checker and the obtainer each get the repository and guard from separate get()
        // calls; they share instances only if those providers are scoped.
        activity.setPermissionsHelper(new CheckPermissionImpl(app.permissionRepositoryProvider.get(), app.subscriptionGuardProvider.get()));
        activity.setObtainPermission(new PermissionObtainerImpl(app.permissionRepositoryProvider.get(), app.subscriptionGuardProvider.get()));
        // The camera permission is asked for from this screen.
        activity.setPermissionAction((PermissionAction) new PermissionRepositoryFactory(PermissionMapperProvider.INSTANCE::get,
                () -> module.activity, app.ioSchedulerProvider::get, app.mainSchedulerProvider::get).get());
        // Both schedulers set below come from the same providers the permission action's factory
        // received as method references.
        activity.setScreenAnalytics(app.screenTrackerProvider.get());
        activity.setWorker(app.ioSchedulerProvider.get());
        activity.setMainScheduler(app.mainSchedulerProvider.get());
        // Set last. The map is built on each injection, and its entry makes a new
        // PermissionFragmentComponent.Builder on every get().
        activity.setFragmentComponentBuilders(new FragmentBuilderProvider(fragmentBuilders()));
    }

    /** Registered for ScanChargeCardActivity in the Application's activity builder map. */
    public static final class Builder implements ScanChargeCardActivityInjector.Builder {
        public final AppComponent app;
        public ScanChargeCardModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<ScanChargeCardActivityInjector, ScanChargeCardModule> withModule(ScanChargeCardModule module) {
            // A null module fails here with NullPointerException.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ScanChargeCardActivityInjector build() {
            // build() throws IllegalStateException if withModule() never ran, since the permission
            // action reads module.activity.
            Preconditions.checkBuilderRequirement(module, ScanChargeCardModule.class);
            return new ScanChargeCardActivityComponent(app, module);
        }
    }
}
