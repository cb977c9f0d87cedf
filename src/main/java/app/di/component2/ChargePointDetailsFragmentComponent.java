/*
 * Builds the three presenter bindings of the charge point details page. inject reads the location
 * id from DetailLocationActivity once and captures it in three loader factories, so every
 * presenter those loaders create is tied to that id. The menu and the details list share one
 * LocationDetailRouter over the fragment, while the start/stop control uses the activity as its
 * router. The static recipe methods build each presenter from the app component's providers,
 * calling getLocation and subscriptionAlarms for shared pieces. Being static, they reach nothing
 * but their arguments. The Builder needs an ActiveSessionState before build.
 */
package app.di.component2;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.LinearLayout;

import com.brinobex.presentation.mobile.activity.DetailLocationActivity;
import com.brinobex.presentation.mobile.widget.ListLayout;

import app.account.GetPrimaryVehicleImpl;
import app.addbankaccount.ChargePointDetailsFragment;
import app.alarm.SubscriptionAlarms;
import app.booking.support.AddressFormatter;
import app.booking.support.EstimatesRepository;
import app.booking.support.ResourcesHolder;
import app.business.details.StartSessionCheck;
import app.charging.ChargeEventSource;
import app.charging.ChargeSessionPresenter;
import app.charging.LocationSessionControlRouter;
import app.charging.events.ChargeNavTarget;
import app.charging.events.EventTracker;
import app.charging.events.MapDestination;
import app.charging.flow.GenericErrorHandler;
import app.charging.flow.StopSessionErrorHandler;
import app.charging.flow.StopSessionMapper;
import app.charging.tariff.ConnectorStatusMapper;
import app.charging.tariff.ConnectorsGroupMapper2;
import app.charging.tariff.TariffMapperImpl;
import app.charging.ui.ChargeControlView;
import app.charging.ui.FollowMenuPresenter;
import app.charging.ui.LocationView;
import app.charging2.ChargingPresenter;
import app.charging2.LocationDetailPresenter;
import app.charging2.LocationDetailRouter;
import app.charging2.LocationPresenter;
import app.core.data.repository.ChargePointStatusRepository;
import app.core.data.repository.PushTokenRepository;
import app.core.data.subscription.location.observe.ObserveLocationImpl;
import app.core.data.subscription.location.observe.ObserveSubscriptionImpl;
import app.core.data.subscription.location.observe.SubscriptionStatusSourceImpl;
import app.di.component.ComponentBuilder;
import app.di.fragment.ActiveSessionSavedStateFactory;
import app.di.fragment.ActiveSessionState;
import app.di.fragment.ControlContainerProvider;
import app.di.fragment.ListLayoutFactory;
import app.di.module.ModuleTemplate;
import app.di.modules.LongValue500Factory;
import app.error2.ErrorHandler;
import app.guard.SubscriptionGuard;
import app.lanlevia.location.LocationProvider;
import app.loader.ResourceLoader;
import app.charging.ui.SavedStateHolder;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.EventsView2;
import app.presentation.PlayerControls;
import app.presentation.ProfileView;
import app.presentation.injection.FeedInjector;
import app.session.AddFavouriteLocationImpl;
import app.session.DistanceUnitSettingImpl;
import app.session.EstimateSessionImpl;
import app.session.EstimatedPriceSettingImpl;
import app.session.GetEstimatedPriceRangeImpl;
import app.session.GetFavouritesImpl;
import app.session.GetLocation;
import app.session.GetLocationAddressImpl;
import app.session.GetRouteImpl;
import app.session.RangeValuesStore;
import app.session.RemoveFavouriteLocationImpl;
import app.subscription.countries.LocationRepositoryImpl;
import app.subscription.countries.PreferenceRepository;
import app.support.dialog.ChargeCardPresenter;
import app.support.dialog.ChoiceDialogSource;
import app.support.dialog.RetryDialogSource;
import app.support.dialog.SupportCallHandler;
import app.time.duration.AvaId;
import app.ui.adapter.ChargePointDetailsAdapter;

import dagger.internal.Preconditions;

/**
 * ChargePointDetailsFragment's subcomponent: DetailLocationActivity's fragment builder map hands
 * out a {@link Builder}, which takes the fragment's {@link ActiveSessionState} (the fragment, its
 * binding and its saved-state holder). The component gives the fragment the three presenters of
 * the location the activity names, each kept by a loader: the menu (favourite and following the
 * charge point's availability), the details list (address, connectors with their estimated
 * prices, route and distance; navigate, report and the vehicle choice) and the start/stop control
 * of a charging session there, with the activity as the control's router.
 */
public final class ChargePointDetailsFragmentComponent implements FeedInjector {

    /** The delay before a location request is looked up, and before the resumed page asks again. */
    public static final long LOCATION_REQUEST_DELAY_MILLIS = (Long) LongValue500Factory.INSTANCE.get();

    /**
     * The activity is typed as DetailLocationActivity because inject needs its getLocationId and
     * getResources and uses it as the control's router.
     */
    public final AppComponent app;
    public final DetailLocationActivity activity;
    public final ActiveSessionState module;

    public ChargePointDetailsFragmentComponent(AppComponent app, DetailLocationActivity activity, ActiveSessionState module) {
        this.app = app;
        this.activity = activity;
        this.module = module;
    }

    @Override
    public void inject(ChargePointDetailsFragment fragment) {
        // Read once here. The factories below capture this value, so a presenter built later still
        // uses the id the activity had at injection.
        AvaId locationId = activity.getLocationId();
        // One router instance is shared by the menu binding and the details binding.
        LocationDetailRouter router = new LocationDetailRouter(fragment);
        FollowMenuPresenter menu = new FollowMenuPresenter(activity);
        // The same FollowMenuPresenter is both the fragment's profileView and the view of the menu
        // binding, so both refer to one object.
        fragment.profileView = menu;
        // The nested lambda defers locationDetailPresenter until the loader calls it, and each
        // call builds a new presenter with its own SubscriptionAlarms.
        fragment.presenterFactory = new ViewPresenterBinding<ProfileView, ChargeEventSource, LocationDetailPresenter>(menu, router,
                () -> new ResourceLoader<LocationDetailPresenter>(activity, () -> locationDetailPresenter(app, locationId)));
        // The layout and the saved-state holder come from the module's factories and are cast, so
        // a module yielding other types makes this throw ClassCastException. The adapter gets its
        // own tracker and scheduler instances from the app providers.
        EventsView2 details = new LocationView((ListLayout) new ListLayoutFactory(module).get(),
                (SavedStateHolder) new ActiveSessionSavedStateFactory(module).get(), new AddressFormatter(activity.getResources()),
                new ConnectorStatusMapper(activity),
                new ChargePointDetailsAdapter(app.eventTrackerProvider.get(), app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get()));
        // locationPresenter also receives the activity, so its tariff and connector mappers use
        // this activity's resources.
        fragment.sessionPresenter = new ViewPresenterBinding<EventsView2, ChargeSessionPresenter, LocationPresenter>(details, router,
                () -> new ResourceLoader<LocationPresenter>(activity, () -> locationPresenter(app, activity, locationId)));
        // The control view is placed in the container the module provides. The activity is passed
        // as both arguments of ChargeCardPresenter and of SupportCallHandler.
        PlayerControls controls = new ChargeControlView(fragment, (LinearLayout) new ControlContainerProvider(module).get(),
                new ChargeCardPresenter(activity, activity), new SupportCallHandler(activity, activity),
                new RetryDialogSource(activity), new ChoiceDialogSource(activity));
        // Here the activity itself is the router, typed as LocationSessionControlRouter, unlike
        // the two bindings above, which share the fragment's router.
        fragment.connectorPresenter = new ViewPresenterBinding<PlayerControls, LocationSessionControlRouter, ChargingPresenter>(controls,
                activity, () -> new ResourceLoader<ChargingPresenter>(activity, () -> chargingPresenter(app, locationId)));
        // These four fields are filled straight from the app component's providers.
        fragment.mainScheduler = app.mainSchedulerProvider.get();
        fragment.ioScheduler = app.ioSchedulerProvider.get();
        fragment.eventTracker = app.eventTrackerProvider.get();
        fragment.screenTracker = app.screenTrackerProvider.get();
    }

    private static GetLocation getLocation(AppComponent app) {
        // A new GetLocation is made on each call, over the location data source, app.selectedMsp()
        // and the subscription guard. locationPresenter and chargingPresenter each get their own.
        return new GetLocation((app.repository.LocationRepository) app.locationDataSourceProvider.get(), app.selectedMsp(),
                app.subscriptionGuardProvider.get());
    }

    /**
     * Following charge points: their push subscriptions, and the alarm that ends each one. The location
     * page and the extend and stop-following services share this recipe.
     */
    public static SubscriptionAlarms subscriptionAlarms(AppComponent app) {
        // pushTokens and subscriptions are fetched once and fed to both ObserveSubscriptionImpl
        // and SubscriptionStatusSourceImpl. subscriptions also backs the LocationRepositoryImpl
        // that GetLocationAddressImpl reads.
        PushTokenRepository pushTokens = (PushTokenRepository) PushGraph.of(app).pushTokenRepositoryProvider.get();
        ChargePointStatusRepository subscriptions = app.chargePointStatusRepositoryProvider.get();
        // The application object supplies both the first argument and the AlarmManager, which is
        // fetched through getSystemService(Context.ALARM_SERVICE) and cast.
        return new SubscriptionAlarms(app.applicationProvider.get(),
                new GetLocationAddressImpl(new LocationRepositoryImpl(app.locationDataSourceProvider.get(), subscriptions),
                        app.subscriptionGuardProvider.get()),
                new ObserveSubscriptionImpl(pushTokens, subscriptions), new SubscriptionStatusSourceImpl(pushTokens, subscriptions),
                (AlarmManager) app.applicationProvider.get().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * The menu's presenter: the favourites in the preferences, and following the charge point's
     * availability through its push subscription (an alarm ends the following).
     */
    public static LocationDetailPresenter locationDetailPresenter(AppComponent app, AvaId locationId) {
        // guard, preferences and analytics are fetched once and shared by the use cases below,
        // while each schedulersProvider.get() is a separate call.
        SubscriptionGuard guard = app.subscriptionGuardProvider.get();
        PreferenceRepository preferences = app.preferenceRepositoryProvider.get();
        EventTracker analytics = app.eventTrackerProvider.get();
        // subscriptionAlarms fetches its own push token and status repositories; the two fetched
        // after it are for ObserveLocationImpl.
        SubscriptionAlarms following = subscriptionAlarms(app);
        PushTokenRepository pushTokens = (PushTokenRepository) PushGraph.of(app).pushTokenRepositoryProvider.get();
        ChargePointStatusRepository subscriptions = app.chargePointStatusRepositoryProvider.get();
        // ErrorHandler and GetLocation are built fresh for this presenter, and the get, add and
        // remove favourites use cases all work on the same preferences instance.
        return new LocationDetailPresenter(app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get(), analytics,
                new ErrorHandler(app.applicationProvider.get()), getLocation(app),
                new GetFavouritesImpl(preferences, (app.repository.LocationRepository) app.locationDataSourceProvider.get(),
                        app.selectedMsp(), app.schedulersProvider.get(), guard),
                new AddFavouriteLocationImpl(preferences, analytics, app.schedulersProvider.get()),
                new RemoveFavouriteLocationImpl(preferences, analytics, app.schedulersProvider.get()),
                new ObserveLocationImpl(pushTokens, subscriptions), app.isLoggedInProvider.get(), locationId, following);
    }

    /**
     * The details list's presenter: the location (no older than its maximum age) with its
     * connectors and their estimated prices for the primary vehicle, the route and distance to it.
     */
    public static LocationPresenter locationPresenter(AppComponent app, DetailLocationActivity activity, AvaId locationId) {
        SubscriptionGuard guard = app.subscriptionGuardProvider.get();
        PreferenceRepository preferences = app.preferenceRepositoryProvider.get();
        // primaryVehicle is one instance reused by the presenter, EstimatesRepository and
        // EstimatedPriceSettingImpl, so all three resolve the vehicle the same way.
        GetPrimaryVehicleImpl primaryVehicle = new GetPrimaryVehicleImpl(app.myVehicleRepositoryProvider.get(), preferences,
                app.modelRepositoryProvider.get(), app.isLoggedInProvider.get(), guard);
        app.account.CheckPermissionImpl checkPermission = new app.account.CheckPermissionImpl(app.permissionRepositoryProvider.get(), guard);
        // LOCATION_REQUEST_DELAY_MILLIS fills both delay parameters, so the location lookup and
        // the resumed page's request wait the same time.
        return new LocationPresenter(app.eventTrackerProvider.get(), app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get(),
                app.isLoggedInProvider.get(), primaryVehicle, new RangeValuesStore(preferences),
                new GetEstimatedPriceRangeImpl(preferences, guard),
                new GetRouteImpl(checkPermission, app.userLocationProvider.get(), app.userLocationRepositoryProvider.get(),
                        app.schedulersProvider.get(), guard),
                new LocationProvider(getLocation(app), locationId), app.viewComposersProvider.get(),
                new EstimatesRepository(app.ioSchedulerProvider.get(), app.vehicleFilterStream(), primaryVehicle,
                        new EstimatedPriceSettingImpl(preferences, app.isLoggedInProvider.get(), primaryVehicle, guard),
                        new EstimateSessionImpl(guard)),
                new TariffMapperImpl(app.mainSchedulerProvider.get(), activity.getResources(),
                        new ConnectorsGroupMapper2(activity.getResources(), app.mainSchedulerProvider.get(),
                                new ResourcesHolder(activity.getResources()))),
                new DistanceUnitSettingImpl(preferences, guard), LOCATION_REQUEST_DELAY_MILLIS, LOCATION_REQUEST_DELAY_MILLIS);
    }

    /**
     * The start/stop control's presenter: the session at the location's EVSEs, started after the
     * login and card check, stopped through the followed session.
     */
    public static ChargingPresenter chargingPresenter(AppComponent app, AvaId locationId) {
        // SessionGraph supplies both the current session and the stop session use case from the
        // same graph.
        SessionGraph sessions = SessionGraph.of(app);
        EventTracker analytics = app.eventTrackerProvider.get();
        // analytics is shared by the presenter, StopSessionMapper and StopSessionErrorHandler. The
        // presenter also receives the detailChargePoint entries of ChargeNavTarget and
        // MapDestination.
        return new ChargingPresenter(app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get(), analytics,
                app.viewComposersProvider.get(), sessions.currentSessionProvider.get(),
                new LocationProvider(getLocation(app), locationId),
                new app.alarm.StartSessionPresenter(new StartSessionCheck(app.userRepositoryProvider.get(),
                        app.lanleViaSourceProvider.get(), app.currentSessionRepositoryProvider.get()),
                        app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get()),
                new StopSessionMapper(analytics, app.viewComposersProvider.get(), sessions.stopSessionProvider.get()),
                new StopSessionErrorHandler(analytics), new GenericErrorHandler(),
                ChargeNavTarget.detailChargePoint, MapDestination.detailChargePoint);
    }

    /** Registered for ChargePointDetailsFragment in DetailLocationActivity's fragment builder map. */
    public static final class Builder implements FeedInjector.Builder {
        public final AppComponent app;
        public final DetailLocationActivity activity;
        public ActiveSessionState module;

        public Builder(AppComponent app, DetailLocationActivity activity) {
            this.app = app;
            this.activity = activity;
        }

        @Override
        public ComponentBuilder<FeedInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // The signature accepts any ModuleTemplate, but here null throws NullPointerException
            // and another module type throws ClassCastException.
            this.module = (ActiveSessionState) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public FeedInjector build() {
            // Without a module, build throws IllegalStateException, so the component never holds a
            // null state.
            Preconditions.checkBuilderRequirement(module, ActiveSessionState.class);
            return new ChargePointDetailsFragmentComponent(app, activity, module);
        }
    }
}
