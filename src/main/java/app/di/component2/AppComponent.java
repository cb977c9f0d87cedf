/*
 * Public provider fields make up most of the graph, and the screen components in this package read
 * them directly, calling get() whenever they assemble a view model, presenter or injector. The
 * home charger and push graphs are kept in plain fields so that every screen reads the same one.
 * Three methods build a new object tree from several providers on every call and cache nothing.
 * The builder provider fields are what the Application hands to each activity, service and
 * receiver. The two nested interfaces describe the filters screen and the schedule flow, which
 * hand out a new injector on each call.
 */
package app.di.component2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import app.charging.repository.SessionRepository;

import app.account.CardsChangeSource;
import app.account.FlagSource;
import app.account.IssueRepository;
import app.account.SyncCompletables;
import app.core.data.cache.Cache;
import app.domain.subscription.CurrentSessionRepository;
import app.chargecard.ChargePointRepository;
import app.chargecard.LanleViaSource;
import app.subscription.countries.ChargeCardRepository;
import app.account.PermissionStream;
import app.account.ToggleController;
import app.charging.model.LocationIdSource;
import app.di.component.SimpleBuilder;
import app.error2.ScreenTracker;
import app.load.response.Logger;
import app.subscription.countries.PermissionRepository;
import app.user.state.UserStateStore;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.Scheduler;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.backend.api.CustomerApi;
import app.backend.api.LocationApi;
import app.backend.api.TokenApi;
import app.backend.mapping.TokenMapper;
import app.charging.dao.CompanyCodeUserDao;
import app.charging.dao.CurrentUserDao;
import app.charging.events.EventTracker;
import app.charging.events.ProviderSource;
import app.charging.model.PlaceSource;
import app.charging.repository.ChargingSettingsStore;
import app.charging.repository.TokenStore;
import app.error2.ViewComposers;
import app.guard.SubscriptionGuard;
import app.load.response.ErrorFactory;
import app.load.response.ResponseState;
import app.network.auth.TokenManager;
import app.optional.Optional;
import app.repository.AppPreferencesRepository;
import app.repository.SyncAction;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.CompanyCodeUserRepository;
import app.subscription.countries.UserRepository;
import app.backend.api2.VehicleApi;
import app.core.data.cache.CacheStrategy;
import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.ModelRepository;
import app.subscription.countries.MyVehicleRepository;
import app.subscription.countries.PreferenceRepository;

import com.brinobex.data.backend.model.AccessToken;
import com.brinobex.data.backend.request.RequesterApp;
import com.brinobex.data.local.room.NewmotionDatabase;

/**
 * The application's dependency graph: the app-wide providers that the Application reads at
 * start-up and that the screens' components are built from. DaggerAppComponent builds it.
 */
public abstract class AppComponent {

    /**
     * Passed to the BLE view model factories as the Application they run under.
     */
    public Provider<Application> applicationProvider;
    /** The home charger's and the push messages' shared pieces, made on first use (HcGraph.of, PushGraph.of). */
    HcGraph hcGraph;
    PushGraph pushGraph;
    /** Made on first use by SessionGraph.of. */
    SessionGraph sessionGraph;
    /** The plain preference file named after the package, where older versions kept token and session. */
    public Provider<SharedPreferences> legacyPreferencesProvider;
    /** The user preference file that token, session and settings live in now. */
    public Provider<SharedPreferences> preferencesProvider;
    public Provider<SessionRepository> sessionRepositoryProvider;
    public Provider<Gson> gsonProvider;
    public Provider<ImagePipelineConfig> imagePipelineConfigProvider;
    public Provider<OkHttpClient> httpClientProvider;
    public Provider<Logger> loggerProvider;
    /**
     * Every view model and presenter factory in this package pairs this background scheduler with
     * mainSchedulerProvider, which carries the results back to the UI.
     */
    public Provider<Scheduler> ioSchedulerProvider;
    public Provider<Scheduler> mainSchedulerProvider;
    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public Provider<ScreenTracker> screenTrackerProvider;
    /** The location the home screen opens on; the map and the list follow it. */
    public Provider<LocationIdSource> locationIdSourceProvider;
    public Provider<UserStateStore> userStateStoreProvider;
    public Provider<PermissionStream> permissionStreamProvider;
    public Provider<PermissionRepository> permissionRepositoryProvider;
    public Provider<ToggleController> toggleControllerProvider;
    public Provider<Context> contextProvider;
    /** Which backend the app talks to (test or production environment). */
    public Provider<ResponseState> environmentProvider;
    public Provider<ErrorFactory> errorFactoryProvider;
    public Provider<RequesterApp> requesterAppProvider;
    public Provider<SubscriptionGuard> subscriptionGuardProvider;
    public Provider<Optional<SchedulerProvider>> schedulersProvider;
    public Provider<ProviderSource> remoteConfigProvider;
    public Provider<NewmotionDatabase> databaseProvider;
    public Provider<CurrentUserDao> currentUserDaoProvider;
    public Provider<CompanyCodeUserDao> companyCodeUserDaoProvider;
    public Provider<TokenStore> tokenStoreProvider;
    public Provider<TokenMapper> tokenMapperProvider;
    public Provider<SyncAction> syncActionProvider;
    /** A fresh Retrofit builder with the app's converters and call adapter on every get. */
    public Provider<Retrofit.Builder> retrofitBuilderProvider;
    /** A fresh HTTP client builder on every get; each API client adds its own interceptors. */
    public Provider<OkHttpClient.Builder> httpClientBuilderProvider;
    public Provider<Interceptor> loggingInterceptorProvider;
    public Provider<CertificatePinner> apiCertificatePinnerProvider;
    public Provider<CertificatePinner> availabilityCertificatePinnerProvider;
    /** The app's own client token, sent before a user has signed in. */
    public Provider<AccessToken> clientTokenProvider;
    /** Signs in and refreshes the user's token, and adds it to the user's calls. */
    public Provider<TokenManager> tokenManagerProvider;
    /** The client of the calls made with the app's client token (sign-in, token refresh). */
    public Provider<OkHttpClient> clientTokenHttpClientProvider;
    /** The client of the calls made for the signed-in user. */
    public Provider<OkHttpClient> userHttpClientProvider;
    /** The client of the availability host (locations), pinned to its certificates. */
    public Provider<OkHttpClient> availabilityHttpClientProvider;
    public Provider<TokenApi> tokenApiProvider;
    public Provider<CustomerApi> customerApiProvider;
    public Provider<LocationApi> locationApiProvider;
    public Provider<UserRepository> userRepositoryProvider;
    /**
     * The BLE banner's view model reads it to tell whether a user is signed in.
     */
    public Provider<FlagSource> isLoggedInProvider;
    public Provider<CompanyCodeUserRepository> companyCodeUserRepositoryProvider;
    /** The vehicle catalogue and the user's vehicles at the backend, and the cache of its answers. */
    public Provider<VehicleApi> vehicleApiProvider;
    public Provider<CacheStrategy> cacheStrategyProvider;
    /** The vehicle models (makes, editions and options) that a vehicle is set up from. */
    public Provider<ModelRepository> modelRepositoryProvider;
    /** The customer's details, from the backend and kept in the database. */
    public Provider<CustomerDetailsRepository> customerDetailsRepositoryProvider;
    /** The user's vehicles: the backend's list merged with the local changes still to be sent. */
    public Provider<MyVehicleRepository> myVehicleRepositoryProvider;
    /** The charging preferences (selected vehicle and card). */
    public Provider<PreferenceRepository> preferenceRepositoryProvider;
    public Provider<PlaceSource> placeSourceProvider;
    public Provider<ViewComposers> viewComposersProvider;
    // MainActivity's start: the app preferences (feedback prompt timing, place history), the
    // settings store, the charge-card analytics and the user's charge cards.
    public Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;
    public Provider<ChargingSettingsStore> chargingSettingsStoreProvider;
    public Provider<EventTracker> eventTrackerProvider;
    public Provider<CardsChangeSource> cardsChangeSourceProvider;
    /** The user's charge cards at the backend and in the database, and the source screens read them from. */
    public Provider<ChargeCardRepository> chargeCardRepositoryProvider;
    public Provider<LanleViaSource> lanleViaSourceProvider;
    /** The charge card selected for charging, kept in the preferences. */
    public Provider<ChargePointRepository> selectedChargeCardProvider;
    /** The charge card the user last charged with. */
    public Provider<app.domain.subscription.MyActivityRepository> myActivityRepositoryProvider;
    /** The followed session's id; signing in and out; the backend answers' cache (cleared at logout). */
    public Provider<CurrentSessionRepository> currentSessionRepositoryProvider;
    public Provider<SyncCompletables> logoutProvider;
    public Provider<IssueRepository> loginProvider;
    public Provider<Cache> cacheProvider;
    /** The device's location (0, 0 until a fix arrives), and the charge locations around a point. */
    public Provider<app.account.LocationStream> userLocationProvider;
    public Provider<app.subscription.countries.LocationDataSource> locationDataSourceProvider;
    public Provider<app.subscription.countries.CountriesSource> countriesSourceProvider;
    /** The customer's payment accounts at the backend: one for the app, so an added account reaches every list. */
    public Provider<app.repository.PaymentAccountRepository> paymentAccountRepositoryProvider;
    /** The push subscriptions of followed charge points (their stored state and the backend's). */
    public Provider<app.core.data.repository.ChargePointStatusRepository> chargePointStatusRepositoryProvider;
    /** The device's location, its settings status and the routes from it (the map tab reads them). */
    public Provider<app.repository.UserLocationRepository> userLocationRepositoryProvider;
    /** One provider per view model class, for the screens' MapViewModelFactory. */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders;

    /** The vehicle filter in effect, as the filters screen stores it (the nearby list's and its tab's). */
    public app.filter.domain.FilterStream vehicleFilterStream() {
        // The guard and the preferences are each read once, so every piece built below shares the
        // same instances within this call, whatever the providers hand out on a second get().
        SubscriptionGuard guard = subscriptionGuardProvider.get();
        PreferenceRepository preferences = preferenceRepositoryProvider.get();
        // The single vehicle list source is shared by the vehicle filter and the combined filter,
        // so both read the same list of the user's vehicles.
        app.account.ListStreamProvider myVehicles = new app.session.GetMyVehiclesImpl(myVehicleRepositoryProvider.get(),
                userRepositoryProvider.get(), modelRepositoryProvider.get(), guard);
        // Nothing is cached, so each call returns a new filter stream with a new set of parts.
        return new app.filter.impl.GetFilterImpl(new app.filter.impl.GetFilterIdImpl(preferences, guard),
                new app.filter.impl.GetAllVehicleFilterImpl(preferences, guard),
                new app.filter.impl.GetVehicleFilterImpl(preferences, myVehicles, guard), myVehicles, guard);
    }

    /** The provider whose locations the lists show: the selected charge card's, else the company code's. */
    public app.session.SelectedMspImpl selectedMsp() {
        // Built fresh on every call; the company code is looked up through both the company code
        // user repository and the customer's details.
        return new app.session.SelectedMspImpl(preferenceRepositoryProvider.get(), lanleViaSourceProvider.get(),
                new app.session.GetCompanyCode(companyCodeUserRepositoryProvider.get(), customerDetailsRepositoryProvider.get()),
                subscriptionGuardProvider.get());
    }

    /** The places of the search: from the Places API, suggestions and the history from the app's place store. */
    public app.place.repository.PlaceRepository placeRepository() {
        // The places client, the places API and the place store are wrapped in lambdas, so none of
        // them is fetched until the factory asks for it. The two mappers are passed as constructor
        // references, so each get() can make a new pair. The factory's result is cast to
        // PlaceRepository, so a result of any other type fails at this cast.
        return (app.place.repository.PlaceRepository) new app.repository.ServiceFactory2(
                () -> (app.backend.api2.PlacesApi) new app.backend.api2.PlacesRepositoryFactory(() ->
                        (com.google.android.libraries.places.api.net.PlacesClient) new app.di.factory.PlacesClientProvider(contextProvider).get()).get(),
                () -> appPreferencesRepositoryProvider.get().placeStore,
                app.backend.mapping.CoordinatesToLatLngMapper::new, app.backend.mapping.LatLngToCoordinatesMapper::new).get();
    }

    // One builder provider per activity, service and receiver that the Application registers:
    // get() hands out a new builder of that class's subcomponent, which is built from the
    // providers above and the module (holder) the class hands in.
    public w1.a.a<SimpleBuilder> baseThemedActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> onBoardingChargeTokenActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> setupCompanyCodeActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> detailLocationActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> filtersActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> settingsActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> chargeCardListActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> barcodeCaptureActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> startSessionActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> activeSessionActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> myVehicleActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> setupVehicleActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> reportMissingVehicleActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> compactSettledSessionActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> sessionHistoryFiltersActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> addChargeCardActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> paymentAccountsActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> addAccountActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> loginActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> resetPasswordActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> searchCountryActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> orderChargeCardActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> scanChargeCardActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> rememberActivationCardActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> faqLegalActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> newAlertActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> chargePointFeedbackActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> hcMainActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> activateChargePointFlowActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> bleConnectionCpFlowActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> hcAddChargeTokenFlowActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> transmitFirmwareUpdateFlowActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> downloadFirmwareUpdateFlowActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> hcCreateEditScheduleFlowActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> hcResetChargerFlowActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> ralraRenFlowActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> mainActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> compactSessionHistoryActivityBuilderProvider;
    public w1.a.a<SimpleBuilder> extendSubscriptionServiceBuilderProvider;
    public w1.a.a<SimpleBuilder> navigateServiceBuilderProvider;
    public w1.a.a<SimpleBuilder> pushNotificationMessagingServiceBuilderProvider;
    public w1.a.a<SimpleBuilder> stopFollowingServiceBuilderProvider;
    public w1.a.a<SimpleBuilder> activationCardReceiverBuilderProvider;
    public w1.a.a<SimpleBuilder> subscriptionReceiverBuilderProvider;
    /**
     * The Bluetooth receiver's builder needs no module: it builds without withModule and returns a
     * no-op injector.
     */
    public w1.a.a<SimpleBuilder> bluetoothStateReceiverBuilderProvider;

    /**
     * The filters screen's subcomponent: holds the builder of the injector that fills
     * FiltersActivity, and builds a new injector on each call. The component handed to the screen
     * extends Impl and implements ContactComponent.
     */
    public interface FiltersSubcomponent {

        /**
         * Keeps a single injector builder for the lifetime of the screen's component.
         */
        class Impl implements FiltersSubcomponent {
            public final SimpleBuilder<?> injectorBuilder;

            public Impl(SimpleBuilder<?> injectorBuilder) {
                this.injectorBuilder = injectorBuilder;
            }

            /**
             * Returns the stored builder itself, not a copy, so a module set on it through this
             * getter also shapes every later injector().
             */
            public SimpleBuilder<?> getSubcomponent() {
                return injectorBuilder;
            }

            /**
             * Every call runs build() on that same builder, so each new injector is built from
             * whatever module the builder holds at that moment; the result is untyped and the
             * caller must cast it.
             */
            public Object injector() {
                return injectorBuilder.build();
            }
        }
    }

    /**
     * The create/edit schedule flow: its component hands out a factory that makes a new injector
     * (an HcCreateEditScheduleInjector) for HcCreateEditScheduleFlowActivity on each call.
     */
    public interface ScheduleFlow {

        /**
         * create() returns Object, so the caller casts the result to the flow's injector type, and
         * a new one comes back on each call.
         */
        interface ScheduleSubcomponentFactory {
            Object create();
        }
    }
}
