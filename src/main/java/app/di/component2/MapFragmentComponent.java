/*
 * Wires MapFragment's fields by hand from the application component, the fragment's MapModule
 * binding and the host activity. The activity is read once per inject call and cast to the router
 * and callback types each field needs. The Builder collects the module and refuses a null one, and
 * build fails until a module has been given. The two static factories need only the application
 * component. Each call builds a fresh view model with its own mappers and use cases, so nothing
 * they create is shared with the objects injected into the fragment.
 */
package app.di.component2;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.brinobex.presentation.mobile.fragment.MapFragment;

import javax.inject.Provider;

import app.account.CheckPermissionImpl;
import app.account.PermissionObtainerImpl;
import app.backend.mapping.CoordinatesToLatLngMapper;
import app.backend.mapping.LatLngToCoordinatesMapper;
import app.backend.mapping.PermissionMapper;
import app.booking.support.DurationFormatter;
import app.booking.support.MapMarkerFactory;
import app.business.details.ChargerFilterMapper;
import app.business.details.MapViewModel;
import app.business.details.SessionViewModel;
import app.charging.Acknowledgeable;
import app.charging.SessionListener;
import app.charging.callback.PhoneCallback;
import app.charging.events.EventTracker;
import app.charging.tariff.LatLngPointMapper;
import app.charging.tariff.MapDependencies;
import app.charging.ui.FilterButtonPresenter;
import app.charging.ui.LogoPresenter;
import app.charging.ui.MapViewDelegate;
import app.charging.ui.SessionView;
import app.di.component.ComponentBuilder;
import app.di.fragment.MapFlagsBindingProvider;
import app.di.fragment.MapModule;
import app.di.modules.LongValue500Factory;
import app.di.modules.TimeoutFactory;
import app.guard.SubscriptionGuard;
import app.location.state.impl.LocationStateSourceImpl;
import app.main.ui.common.datepattern.BestPatternResolver;
import app.map.view.GoogleMapPresenter;
import app.map.view.RelayMapView;
import app.onboarding.PermissionRepositoryImpl;
import app.scheduler.ComputationMainSchedulers;
import app.session.GetLocation;
import app.session.GetRouteImpl;
import app.session.MarkersImpl;
import app.session.StartSessionImpl;
import app.support.dialog.ChoiceDialogSource;
import app.support.dialog.RetryDialogSource;
import app.support.dialog.SupportCallHandler;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * MapFragment's subcomponent: MainActivity's fragment builder map hands out a {@link Builder},
 * which takes the fragment's {@link MapModule} (its binding). The component gives the fragment the
 * filter button and its presenter over the current filter stream, the co-branding logo, one relay
 * map view (the presenter the Google map is bound to, and the map interactor) wrapped with the
 * progress and detail frames, the current session bar with its dialogs, the host activity as
 * filter and session router, the map's marker and route dependencies, the location settings, the
 * selected location, the schedulers and the view-model factory. It also builds the map's and the
 * session bar's view models for the application's view-model map.
 */
public final class MapFragmentComponent implements com.brinobex.di.component.map.MapFragmentComponent {

    /**
     * Source of every application-wide provider, stream and view-model provider map used below;
     * inject reads from it again on each call.
     */
    public final AppComponent app;
    public final MapModule module;
    /**
     * Read once at the start of inject, so every object built in one call sees the same activity
     * instance.
     */
    public final Provider<Activity> activityProvider;

    public MapFragmentComponent(AppComponent app, Provider<Activity> activityProvider, MapModule module) {
        this.app = app;
        this.activityProvider = activityProvider;
        this.module = module;
    }

    @Override
    public void inject(MapFragment fragment) {
        // The activity is cast to Acknowledgeable, SessionListener and AppCompatActivity during
        // inject, and to PhoneCallback only when the support handler is first used. A host lacking
        // one of these makes that step throw ClassCastException, leaving fields assigned before it
        // already set.
        Activity activity = activityProvider.get();
        // One guard instance is shared by the permission obtainer and the permission check built
        // for locationSettings.
        SubscriptionGuard guard = app.subscriptionGuardProvider.get();
        fragment.currentFilterPresenter = new ChargerFilterMapper(app.vehicleFilterStream());
        // The screen tracker's value is cast to EventTracker, so whatever that provider returns
        // must also implement EventTracker.
        fragment.currentFilterView = new FilterButtonPresenter(module.binding.fabBinding,
                (EventTracker) app.screenTrackerProvider.get());
        fragment.currentFilterRouter = (Acknowledgeable) activity;
        fragment.currentCobrandLogoView = new LogoPresenter(new MapFlagsBindingProvider(module).get());
        // Each inject call creates a new factory over the same shared provider map.
        fragment.viewModelFactory = new MapViewModelFactory(app.viewModelProviders);
        // One relay for the fragment: the Google map is bound to it, the delegate adds the
        // progress frame and the detail frame.
        RelayMapView relay = new RelayMapView();
        fragment.mapPresenter = relay;
        fragment.mapInteractor = relay;
        // The delegate wraps the very relay assigned to mapPresenter and mapInteractor, so calls
        // through any of the three fields reach one map view.
        fragment.locationsMapView = new MapViewDelegate(relay, module.binding.topFrame, module.binding.bottomFrame);
        // DoubleCheck.lazy memoizes, so each dialog source is created on its first get and reused
        // after that. SessionView receives method references, so no dialog source exists until the
        // session bar asks for one.
        Lazy<RetryDialogSource> retry = DoubleCheck.lazy(() -> new RetryDialogSource(activity));
        // The PhoneCallback cast runs inside the lambda, so a host without that interface fails on
        // the first support call, not during inject.
        Lazy<SupportCallHandler> support = DoubleCheck.lazy(() -> new SupportCallHandler(activity, (PhoneCallback) activity));
        Lazy<ChoiceDialogSource> choice = DoubleCheck.lazy(() -> new ChoiceDialogSource(activity));
        fragment.currentSessionView = new SessionView(module.binding.bottomContainer,
                new DurationFormatter(activity, app.loggerProvider.get(), new BestPatternResolver()),
                retry::get, support::get, choice::get);
        // The same activity object serves as the session router; the cast requires it to implement
        // SessionListener.
        fragment.currentSessionRouter = (SessionListener) activity;
        // A supplier rather than an instance: every call builds a fresh marker factory and map
        // dependencies, so they are created only when the fragment invokes it.
        fragment.mapDependencies = () -> new GoogleMapPresenter.Dependencies(
                new MapMarkerFactory(app.errorFactoryProvider.get(), app.loggerProvider.get(), activity),
                new MapDependencies(activity, new CoordinatesToLatLngMapper()));
        // The obtainer and the checker each take a repository from the app provider. The third
        // argument is a new PermissionRepositoryImpl bound to this activity (cast to
        // AppCompatActivity) and to the io and main schedulers.
        fragment.locationSettings = new LocationStateSourceImpl(
                new PermissionObtainerImpl(app.permissionRepositoryProvider.get(), guard),
                new CheckPermissionImpl(app.permissionRepositoryProvider.get(), guard),
                new PermissionRepositoryImpl(new PermissionMapper(), (AppCompatActivity) activity,
                        app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get()),
                app.userLocationRepositoryProvider.get());
        fragment.selectedLocation = app.locationIdSourceProvider.get();
        // The shared singleton is used here, not the app's scheduler providers.
        fragment.schedulers = ComputationMainSchedulers.INSTANCE;
    }

    /**
     * The map's view model: markers of the selected provider in the camera's bounds (searched
     * 500 ms after the last change, refreshed every 30 s), the route to the selected location, the
     * selected location and place.
     */
    public static MapViewModel mapViewModel(AppComponent app) {
        // The guard and the selected provider stream are shared by the route, marker and location
        // lookups, so all three follow the same selection.
        SubscriptionGuard guard = app.subscriptionGuardProvider.get();
        app.account.VehicleStream selectedMsp = app.selectedMsp();
        // One permission check serves both the view model and the route use case.
        CheckPermissionImpl checkPermission = new CheckPermissionImpl(app.permissionRepositoryProvider.get(), guard);
        // The same mapper instance is passed directly and inside LatLngPointMapper.
        CoordinatesToLatLngMapper toLatLng = new CoordinatesToLatLngMapper();
        // The factory value is cast to Long for the constructor. The location data source is cast
        // to LocationRepository for GetLocation, so that provider's value must implement it.
        return new MapViewModel(app.applicationProvider.get(), (Long) LongValue500Factory.INSTANCE.get(),
                TimeoutFactory.INSTANCE.get(), app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get(),
                checkPermission, app.userLocationProvider.get(),
                new GetRouteImpl(checkPermission, app.userLocationProvider.get(), app.userLocationRepositoryProvider.get(),
                        app.schedulersProvider.get(), guard),
                app.vehicleFilterStream(), new MarkersImpl(app.locationDataSourceProvider.get(), selectedMsp, guard),
                new GetLocation((app.repository.LocationRepository) app.locationDataSourceProvider.get(), selectedMsp, guard),
                new LatLngToCoordinatesMapper(), toLatLng, new LatLngPointMapper(toLatLng),
                app.locationIdSourceProvider.get(), app.placeSourceProvider.get());
    }

    /**
     * The current session bar's view model: the followed session, its start (over the cached
     * backend sessions) and its stop.
     */
    public static SessionViewModel sessionViewModel(AppComponent app) {
        // Current session, local status store, cached sessions and stop session all come from this
        // one graph built over the app component.
        SessionGraph sessions = SessionGraph.of(app);
        return new SessionViewModel(app.applicationProvider.get(), app.ioSchedulerProvider.get(),
                app.mainSchedulerProvider.get(), app.eventTrackerProvider.get(), sessions.currentSessionProvider.get(),
                new StartSessionImpl(app.currentSessionRepositoryProvider.get(), sessions.localStatusStoreProvider.get(),
                        sessions.cachedSessions.get(), app.myActivityRepositoryProvider.get(), app.schedulersProvider.get()),
                sessions.stopSessionProvider.get());
    }

    /** Registered for MapFragment in MainActivity's fragment builder map. */
    public static final class Builder implements com.brinobex.di.component.map.MapFragmentComponent.Builder {
        public final AppComponent app;
        public final Provider<Activity> activityProvider;
        public MapModule module;

        public Builder(AppComponent app, Provider<Activity> activityProvider) {
            this.app = app;
            this.activityProvider = activityProvider;
        }

        @Override
        public Builder module(MapModule module) {
            // A null module throws NullPointerException here at once, rather than later in build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ComponentBuilder<com.brinobex.di.component.map.MapFragmentComponent, MapModule> withModule(MapModule module) {
            // Delegates so both setter names apply the same null check and return this builder.
            return module(module);
        }

        @Override
        public com.brinobex.di.component.map.MapFragmentComponent build() {
            // Throws IllegalStateException if neither module nor withModule was called before
            // build.
            Preconditions.checkBuilderRequirement(module, MapModule.class);
            // Creates a new component per build; app and activity provider come from the builder's
            // constructor.
            return new MapFragmentComponent(app, activityProvider, module);
        }
    }
}
