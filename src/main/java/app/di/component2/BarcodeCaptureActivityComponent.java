/*
 * The constructor wires every provider once from the app graph and the screen's holder. The
 * activity is reached through the holder, and it drives the camera permission request. inject()
 * gives the activity a provider of presenters, not a presenter, and a view made at injection time.
 * The presenter factory checks and obtains permissions through a new checker and obtainer on each
 * get.
 */
package app.di.component2;

import androidx.appcompat.app.AppCompatActivity;

import com.brinobex.presentation.mobile.activity.BarcodeCaptureActivity;

import javax.inject.Provider;

import app.account.CheckPermissionImpl;
import app.account.PermissionChecker;
import app.account.PermissionObtainer;
import app.account.PermissionObtainerImpl;
import app.backend.mapping.PermissionMapperProvider;
import app.di.activity2.BarcodeCaptureHolder;
import app.di.activity2.BarcodeCaptureProvider;
import app.di.activity2.SessionControllerFactory;
import app.di.component.ModuleBuilder;
import app.onboarding.PermissionRepositoryFactory;
import app.presentation.ChargerDetailView;
import app.subscription.countries.PermissionAction;
import app.vehicle.filter.BarcodePresenter;
import app.vehicle.filter.BarcodePresenterFactory;

import dagger.internal.Preconditions;

/**
 * BarcodeCaptureActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, which takes the activity's {@link BarcodeCaptureHolder} and builds the
 * injector that gives the activity its presenter provider and its camera view.
 */
public final class BarcodeCaptureActivityComponent implements BarcodeCaptureActivity.Injector {

    public final AppComponent app;
    public final BarcodeCaptureHolder module;
    public final Provider<BarcodePresenter> presenterProvider;
    public final Provider<ChargerDetailView> viewProvider;

    @SuppressWarnings("unchecked")
    public BarcodeCaptureActivityComponent(AppComponent app, BarcodeCaptureHolder module) {
        this.app = app;
        this.module = module;
        // The double cast through Provider<?> gives each factory the provider type the code below
        // expects; if a factory returns another type, the failure shows only where the result is
        // used.
        Provider<AppCompatActivity> activityProvider = (Provider<AppCompatActivity>) (Provider<?>) new BarcodeCaptureProvider(module);
        // The camera permission is asked for from this screen.
        Provider<PermissionAction> permissionActionProvider = (Provider<PermissionAction>) (Provider<?>) new PermissionRepositoryFactory(
                PermissionMapperProvider.INSTANCE::get, activityProvider::get, app.ioSchedulerProvider::get, app.mainSchedulerProvider::get);
        // Each get() makes a new checker from the current permission repository and subscription
        // guard; the obtainer below works the same way.
        Provider<PermissionChecker> checkPermissionProvider =
                () -> new CheckPermissionImpl(app.permissionRepositoryProvider.get(), app.subscriptionGuardProvider.get());
        Provider<PermissionObtainer> obtainPermissionProvider =
                () -> new PermissionObtainerImpl(app.permissionRepositoryProvider.get(), app.subscriptionGuardProvider.get());
        // The presenter factory receives method references, so it fetches the checker, the
        // obtainer and the schedulers only when it makes a presenter.
        this.presenterProvider = (Provider<BarcodePresenter>) (Provider<?>) new BarcodePresenterFactory(checkPermissionProvider::get,
                obtainPermissionProvider::get, app.ioSchedulerProvider::get, app.mainSchedulerProvider::get);
        // The view gets the holder and the permission action provider as they are, so the
        // permission request runs against this screen's activity.
        this.viewProvider = (Provider<ChargerDetailView>) (Provider<?>) new SessionControllerFactory(module, permissionActionProvider);
    }

    @Override
    public void inject(BarcodeCaptureActivity activity) {
        // The activity can make a presenter whenever it needs one; each call goes through the
        // factory's get().
        activity.presenterProvider = presenterProvider::get;
        // The view is made once per inject, at injection time.
        activity.view = viewProvider.get();
    }

    /** Registered for BarcodeCaptureActivity in the Application's activity builder map. */
    public static final class Builder implements BarcodeCaptureActivity.Injector.Builder {
        public final AppComponent app;
        public BarcodeCaptureHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<BarcodeCaptureActivity.Injector, BarcodeCaptureHolder> withModule(BarcodeCaptureHolder module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public BarcodeCaptureActivity.Injector build() {
            // Throws when withModule was never called.
            Preconditions.checkBuilderRequirement(module, BarcodeCaptureHolder.class);
            return new BarcodeCaptureActivityComponent(app, module);
        }
    }
}
