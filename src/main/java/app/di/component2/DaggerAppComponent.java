/*
 * Builds the app's whole object graph by hand. The constructor settles the modules, then
 * initialize() assigns every provider field in a fixed order, because many factories and bound
 * method references read other provider fields as they are built. App-wide objects are wrapped in
 * DoubleCheck, so the first get() creates them and every later get() returns the same instance.
 * Plain lambdas make a new object on each call. Builder providers hand out subcomponent builders
 * that take this component, and the view model map gives one creator per view model class.
 */
package app.di.component2;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;

import app.account.PasswordInteractor;
import app.account.RegistrationUseCaseImpl;
import app.alarm.ActivationCardAlarmRemover;
import app.alarm.LogoutUseCase;
import app.booking.support.EmailValidatorImpl;
import app.booking.support.PasswordValidator2;
import app.business.details.AccountSetupViewModel;
import app.business.details.ChargeFeedbackFactory;
import app.business.details.LoginViewModel;
import app.business.details.RemoteConfigViewModel;
import app.di.modules.AlarmManagerFactory;
import app.domain.subscription.CurrentSessionRepository;
import app.push.interests.InterestsSubscriberImpl;
import app.repository.ChargeTokenOrderRepositoryImpl;
import app.repository.PushSubscriptionRepository;
import app.repository.PushTokenRepository;
import app.repository.UserDataStore;
import app.retry.backoff.ExponentialBackoffFactory;
import app.session.Login;
import app.subscription.countries.SubscriptionRepository;
import com.brinobex.presentation.viewmodel.ChargeCardViewModelImpl;
import app.account.CardsChangeSourceImpl;
import app.account.GetAppState;
import app.backend.api2.ChargeApi;
import app.backend.mapping.ChargeCardMapperProvider;
import app.backend.store.ChargeCardApi;
import app.chargecard.GetLanleViaImpl;
import app.chargecard.ChargePointRepository;
import app.chargecard.LanleViaViewModelFactory;
import app.session.GetCompanyCode;
import app.user.state.UserStateStore;
import app.user.state.impl.UserStateStoreImplFactory;
import app.repository.ChargeSessionRepository;
import app.repository.UserDetailsRepository;
import app.repository.VersionFactory;
import app.session.CompanyUserChecker;
import app.subscription.countries.ChargeCardRepository;
import app.account.ToggleController;
import app.charging.events.EventTracker;
import app.charging.repository.ChargingSettingsStore;
import app.charging.repository.impl.LastUsedChargeCardStoreFactory;
import app.charging.repository.impl.PlaceStoreFactory;
import app.charging.repository.impl.ServiceProviderStoreFactory;
import app.di.factory.ContentUriProvider;
import app.di.factory.ProviderAuthorityProvider;
import app.provider.PlaceHistoryContract;
import app.provider.PlaceHistoryContractFactory;
import app.provider.SuggestionContract;
import app.provider.SuggestionContractFactory;
import app.repository.AppPreferencesRepositoryFactory;
import app.session.AskFeedbackSchedulerFactory;

import app.business.details.ScanChargeCardViewModel;
import app.business.details.ScanChargeCardViewModelFactory;
import app.charging.repository.SessionRepository;
import app.di.factory.CertificatePinnerFactory;
import app.di.factory.DaoModule;
import app.di.factory.DaoModule2;
import app.di.factory.DatabaseModule;
import app.di.factory.EnvironmentModule;
import app.di.factory.GsonFactory;
import app.di.factory.HttpModule;
import app.di.factory.RetrofitModule;
import app.di.factory.SettingsModule;
import androidx.lifecycle.ViewModel;

import android.content.Context;

import app.account.FlagSource;
import app.backend.api.CustomerApi;
import app.backend.api.LocationApi;
import app.backend.api.TokenApi;
import app.backend.mapping.PermissionMapperProvider;
import app.backend.mapping.TokenMapper;
import app.charging.dao.CompanyCodeUserDao;
import app.charging.dao.CurrentUserDao;
import app.charging.events.ProviderSource;
import app.charging.model.LocationIdRelay;
import app.charging.model.PlaceRelay;
import app.charging.repository.impl.PermissionStore;
import app.charging.repository.impl.TokenLocalStore;
import app.di.factory.Activity2EndpointProvider;
import app.di.factory.AuthEndpointProvider;
import app.di.factory.AuthHttpClientProvider;
import app.di.factory.AuthTokenProvider;
import app.di.factory.AuthenticatedHttpClientProvider;
import app.di.factory.CertificatePinnerProvider;
import app.di.factory.DaoFactory3;
import app.di.factory.DatabaseProvider;
import app.di.factory.HttpModule2;
import app.di.factory.LoggingInterceptorProvider;
import app.di.factory.OkHttpClientFactory;
import app.di.factory.PinnedOkHttpClientProvider;
import app.di.factory.PrimaryDaoProvider;
import app.di.factory.RegisterEndpointProvider;
import app.di.factory.RemoteCertificatePinnerProvider;
import app.di.factory.RetrofitBuilderProvider;
import app.di.modules.ComputationSchedulerFactory;
import app.di.modules.LFactory;
import app.di.modules.PlatformFactory;
import app.di.modules.RequesterAppFactory;
import app.di.modules.TrackerFactory;
import app.endpoints.wiring.AvailabilityServiceDeps;
import app.endpoints.wiring.SalesforceServiceDeps;
import app.endpoints.wiring.VehicleServiceDeps;
import app.error2.FirebaseRemoteConfigSource;
import app.error2.FirebaseRemoteConfigSourceFactory;
import app.error2.ThreadCheckInterceptor;
import app.error2.ViewComposers;
import app.guard.MainThreadSubscriptionGuard;
import app.load.response.ErrorFactory;
import app.load.response.ResponseState;
import app.network.auth.TokenManager;
import app.optional.Optional;
import app.repository.AccountRepositoryImpl;
import app.repository.CompanyCodeUserRepositoryImpl;
import app.repository.MyVehicleRepositoryImpl;
import app.repository.VehicleRepository;
import app.backend.api.VehicleImageEndpoint;
import app.backend.mapping.MyVehicleMapper;
import app.backend.mapping.VehicleMapper;
import app.charging.repository.impl.VehicleStore;
import app.core.data.cache.CacheStrategyImpl;
import app.core.data.cache.InMemoryCache;
import app.repository.PermissionRepositoryImpl;
import app.repository.SyncAction;
import app.scheduler.SchedulerProvider;
import app.scheduler.ThreadSchedulers;
import app.session.UserLoggedInChecker;

import com.brinobex.data.backend.model.AccessToken;
import com.brinobex.data.backend.request.RequesterApp;
import com.brinobex.data.local.room.NewmotionDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;

import retrofit2.Retrofit;
import app.di.modules.AppGraph;
import app.di.modules.AppModule;
import app.di.modules.FirebaseAnalyticsFactory;
import app.di.modules.MainSchedulerFactory;
import app.error2.FirebaseAnalyticsTracker;
import app.di.modules.ApplicationFactory;
import app.di.modules.DataModule;
import app.di.modules.ImageLoaderFactory;
import app.di.modules.ResourcesModule;
import app.di.modules.SharedPreferencesFactory;
import app.di.modules.StoreFactory;
import app.di.modules.UserPreferencesFactory;
import app.load.response.Logger;

import dagger.internal.DoubleCheck;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import session.local.CurrentSessionIdStoreFactory;

/**
 * The application component, written by hand in the shape that Dagger generates: a builder with
 * one public field per module (the Application fills the ones it needs and defaults the rest),
 * and one provider field per binding. App-wide bindings are created once (DoubleCheck); a
 * screen's builder provider hands out a new builder on every get.
 */
public final class DaggerAppComponent extends AppComponent {

    /**
     * The module instances every provider below was built from. They are final and are assigned
     * only in the constructor, so all providers see the same modules for the component's life.
     */
    public final AppGraph appModule;
    public final ResourcesModule resourcesModule;
    public final CertificatePinnerFactory certificatePinnerFactory;
    public final DaoModule daoModule;
    public final DaoModule2 daoModule2;
    public final DataModule dataModule;
    public final DatabaseModule databaseModule;
    public final EnvironmentModule environmentModule;
    public final HttpModule httpModule;
    public final RetrofitModule retrofitModule;
    /**
     * GsonFactory reads this module, so one Gson serves the token store, the remote config source,
     * the settings store and the backend stores.
     */
    public final SettingsModule storageModule;

    /**
     * The component's modules. The app module carries the Application and must be set; every
     * other module holds no state, and one left null is made here when the component is built.
     */
    public static final class Builder {
        public AppGraph appModule;
        public ResourcesModule resourcesModule;
        public CertificatePinnerFactory certificatePinnerFactory;
        public DaoModule daoModule;
        public DaoModule2 daoModule2;
        public DataModule dataModule;
        public DatabaseModule databaseModule;
        public EnvironmentModule environmentModule;
        public HttpModule httpModule;
        public RetrofitModule retrofitModule;
        public SettingsModule storageModule;

        /**
         * The argument is not read. The public fields above are filled directly before the builder
         * is passed to the component's constructor.
         */
        public Builder(Object unused) {
        }
    }

    public DaggerAppComponent(Builder builder, Object unused) {
        // Checked before any other module or provider is made, so a missing app module fails at
        // once, with a message such as "app.di.modules.AppGraph must be set".
        if (builder.appModule == null) {
            throw new IllegalStateException(AppGraph.class.getCanonicalName() + " must be set");
        }
        appModule = builder.appModule;
        // Each remaining module is taken from the builder when set, and made here otherwise.
        // Setting one field swaps that module alone.
        resourcesModule = builder.resourcesModule != null ? builder.resourcesModule : new ResourcesModule();
        certificatePinnerFactory = builder.certificatePinnerFactory != null ? builder.certificatePinnerFactory : new CertificatePinnerFactory();
        daoModule = builder.daoModule != null ? builder.daoModule : new DaoModule();
        daoModule2 = builder.daoModule2 != null ? builder.daoModule2 : new DaoModule2();
        dataModule = builder.dataModule != null ? builder.dataModule : new DataModule();
        databaseModule = builder.databaseModule != null ? builder.databaseModule : new DatabaseModule();
        environmentModule = builder.environmentModule != null ? builder.environmentModule : new EnvironmentModule();
        httpModule = builder.httpModule != null ? builder.httpModule : new HttpModule();
        retrofitModule = builder.retrofitModule != null ? builder.retrofitModule : new RetrofitModule();
        storageModule = builder.storageModule != null ? builder.storageModule : new SettingsModule();
        // Runs last, after every module field is assigned, because the factories made in
        // initialize() keep these module references.
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // The double cast through Provider<?> turns the generic check off. A wrong type would show
        // only as a ClassCastException where the value is used, not here. The same pattern recurs
        // throughout this class.
        applicationProvider = (Provider<Application>) (Provider<?>) new ApplicationFactory(appModule);
        // The legacy and user preference files are separate cached providers. Each reads the
        // Application only on its first get, but the factory keeps the applicationProvider value
        // taken now.
        legacyPreferencesProvider = DoubleCheck.provider(new SharedPreferencesFactory(resourcesModule, applicationProvider));
        preferencesProvider = DoubleCheck.provider(new UserPreferencesFactory(resourcesModule, applicationProvider));
        // The session id store sits on the user preferences. The current session repository in
        // initializeLogin reads it, and so does logout through that repository.
        sessionRepositoryProvider = (Provider<SessionRepository>) (Provider<?>) DoubleCheck.provider(
                new CurrentSessionIdStoreFactory(preferencesProvider));
        gsonProvider = (Provider<Gson>) (Provider<?>) DoubleCheck.provider(new GsonFactory(storageModule));
        // The image pipeline loads over its own plain client; the API clients add tokens and pins.
        httpClientProvider = DoubleCheck.provider(() -> new OkHttpClient.Builder().build());
        // Both bound references are evaluated on this line, so applicationProvider and
        // httpClientProvider must already be assigned. A bound method reference on a null field
        // throws at once, while a lambda reads its fields only when called.
        imagePipelineConfigProvider = (Provider<ImagePipelineConfig>) (Provider<?>) DoubleCheck.provider(
                new ImageLoaderFactory(applicationProvider::get, httpClientProvider::get));
        // Not cached: each get asks StoreFactory again. The subscription guard and the settings
        // store are the main readers.
        loggerProvider = (Provider<Logger>) (Provider<?>) new StoreFactory(appModule);
        // Each get returns RxJava's shared io scheduler, so caching it would change nothing.
        ioSchedulerProvider = Schedulers::io;
        // The factory gets its own AppModule instance, not one of the builder's modules, so
        // setting a module on the builder cannot change the main scheduler.
        mainSchedulerProvider = new MainSchedulerFactory(new AppModule());
        firebaseAnalyticsProvider = (Provider<FirebaseAnalytics>) (Provider<?>) DoubleCheck.provider(
                new FirebaseAnalyticsFactory(applicationProvider::get));
        // The same cached instance is also the EventTracker binding in initializeMain, so screen
        // views and events go through one FirebaseAnalyticsTracker.
        screenTrackerProvider = DoubleCheck.provider(() -> new FirebaseAnalyticsTracker(firebaseAnalyticsProvider.get()));
        // One relay for the whole app, so every reader and writer of location ids shares it.
        locationIdSourceProvider = DoubleCheck.provider(LocationIdRelay::new);
        // Order matters. initializeMain takes contextProvider, remoteConfigProvider,
        // subscriptionGuardProvider and others by value or bound reference, so initializeData must
        // run first. The providers in initializeLogin are lambdas and read other fields only when
        // called.
        initializeData();
        initializeMain();
        initializeLogin();
        // Cached. Its lambda reads errorFactoryProvider, from initializeData, only on the first
        // get. The mapper is the shared PermissionMapperProvider instance.
        permissionRepositoryProvider = DoubleCheck.provider(() -> new PermissionRepositoryImpl(applicationProvider.get(),
                errorFactoryProvider.get(), new PermissionStore(), PermissionMapperProvider.INSTANCE.get()));
        placeSourceProvider = DoubleCheck.provider(PlaceRelay::new);
        // Not cached: each get makes a new ViewComposers on the computation scheduler.
        viewComposersProvider = () -> new ViewComposers(ComputationSchedulerFactory.provideComputationScheduler(null));
        // Runs after initializeData because it passes contextProvider by value. The cache strategy
        // and location API are read inside lambdas, at get time.
        initializeNearby();
        // Built once, after every provider that the creators bind. The immutable map is fixed,
        // while each creator still builds a new view model whenever it is called.
        viewModelProviders = viewModelProviders();

        // The builder providers of the screens, services and receivers that the Application
        // registers: each get() hands out a new builder of that class's subcomponent, made from
        // this component. A screen's subcomponent is its own class (XComponent with a nested
        // Builder taking the AppComponent); add its line here.
        baseThemedActivityBuilderProvider = () -> new BaseThemedActivityComponent.Builder(this);
        mainActivityBuilderProvider = () -> new MainActivityComponent.Builder(this);
        loginActivityBuilderProvider = () -> new LoginActivityComponent.Builder(this);
        resetPasswordActivityBuilderProvider = () -> new ResetPasswordActivityComponent.Builder(this);
        newAlertActivityBuilderProvider = () -> new NewAlertActivityComponent.Builder(this);
        bluetoothStateReceiverBuilderProvider = () -> new BluetoothStateReceiverComponent.Builder(this);
        detailLocationActivityBuilderProvider = () -> new DetailLocationActivityComponent.Builder(this);
        startSessionActivityBuilderProvider = () -> new StartSessionActivityComponent.Builder(this);
        activeSessionActivityBuilderProvider = () -> new ActiveSessionActivityComponent.Builder(this);
        chargeCardListActivityBuilderProvider = () -> new ChargeCardListActivityComponent.Builder(this);
        filtersActivityBuilderProvider = () -> new FiltersActivityComponent.Builder(this);
        // The first commit's provider of the ProfileComponent builder, which AddAccountActivity reads.
        addAccountActivityBuilderProvider = new ProfileComponent(this);
        onBoardingChargeTokenActivityBuilderProvider = () -> new OnBoardingChargeTokenActivityComponent.Builder(this);
        setupCompanyCodeActivityBuilderProvider = () -> new SetupCompanyCodeActivityComponent.Builder(this);
        searchCountryActivityBuilderProvider = () -> new SearchCountryActivityComponent.Builder(this);
        chargePointFeedbackActivityBuilderProvider = () -> new ChargePointFeedbackActivityComponent.Builder(this);
        faqLegalActivityBuilderProvider = () -> new FaqLegalActivityComponent.Builder(this);
        compactSessionHistoryActivityBuilderProvider = () -> new CompactSessionHistoryActivityComponent.Builder(this);
        navigateServiceBuilderProvider = () -> new NavigateServiceComponent.Builder(this);
        settingsActivityBuilderProvider = () -> new SettingsActivityComponent.Builder(this);
        myVehicleActivityBuilderProvider = () -> new MyVehicleActivityComponent.Builder(this);
        setupVehicleActivityBuilderProvider = () -> new SetupVehicleActivityComponent.Builder(this);
        reportMissingVehicleActivityBuilderProvider = () -> new ReportMissingVehicleActivityComponent.Builder(this);
        // CompactSettledSessionActivityComponent.Builder from this entry still needs the
        // activity's holder through withModule before its build() returns an injector.
        compactSettledSessionActivityBuilderProvider = () -> new CompactSettledSessionActivityComponent.Builder(this);
        sessionHistoryFiltersActivityBuilderProvider = () -> new SessionHistoryFiltersActivityComponent.Builder(this);
        orderChargeCardActivityBuilderProvider = () -> new OrderChargeCardActivityComponent.Builder(this);
        hcMainActivityBuilderProvider = () -> new HcMainActivityComponent.Builder(this);
        activateChargePointFlowActivityBuilderProvider = () -> new ActivateChargePointFlowActivityComponent.Builder(this);
        bleConnectionCpFlowActivityBuilderProvider = () -> new BLEConnectionCpFlowActivityComponent.Builder(this);
        hcAddChargeTokenFlowActivityBuilderProvider = () -> new HcAddChargeTokenFlowActivityComponent.Builder(this);
        transmitFirmwareUpdateFlowActivityBuilderProvider = () -> new TransmitFirmwareUpdateFlowActivityComponent.Builder(this);
        downloadFirmwareUpdateFlowActivityBuilderProvider = () -> new DownloadFirmwareUpdateFlowActivityComponent.Builder(this);
        hcCreateEditScheduleFlowActivityBuilderProvider = () -> new HcCreateEditScheduleFlowActivityComponent.Builder(this);
        hcResetChargerFlowActivityBuilderProvider = () -> new HcResetChargerFlowActivityComponent.Builder(this);
        ralraRenFlowActivityBuilderProvider = () -> new RalraRenFlowActivityComponent.Builder(this);
        extendSubscriptionServiceBuilderProvider = () -> new ExtendSubscriptionServiceComponent.Builder(this);
        pushNotificationMessagingServiceBuilderProvider = () -> new PushNotificationMessagingServiceComponent.Builder(this);
        stopFollowingServiceBuilderProvider = () -> new StopFollowingServiceComponent.Builder(this);
        rememberActivationCardActivityBuilderProvider = () -> new RememberActivationCardActivityComponent.Builder(this);
        addChargeCardActivityBuilderProvider = () -> new AddChargeCardActivityComponent.Builder(this);
        paymentAccountsActivityBuilderProvider = () -> new PaymentAccountsActivityComponent.Builder(this);
        scanChargeCardActivityBuilderProvider = () -> new ScanChargeCardActivityComponent.Builder(this);
        barcodeCaptureActivityBuilderProvider = () -> new BarcodeCaptureActivityComponent.Builder(this);
        subscriptionReceiverBuilderProvider = () -> new SubscriptionReceiverComponent.Builder(this);
        activationCardReceiverBuilderProvider = () -> new ActivationCardReceiverComponent.Builder(this);
    }

    /**
     * The data layer: environment, database, the backend clients and APIs, and the repositories
     * built on them. The user's token is added by the token manager, which itself signs in over a
     * client that carries the app's client token; locations come from the availability host.
     */
    @SuppressWarnings("unchecked")
    private void initializeData() {
        // The Application doubles as the Context binding. Both names hold the same provider, so
        // both give the same object.
        contextProvider = (Provider<Context>) (Provider<?>) applicationProvider;
        // The environment, typed ResponseState, picks every host and token below: apiBaseUrl(),
        // both pinners, the client token and each service's base URL read it.
        environmentProvider = (Provider<ResponseState>) (Provider<?>) new PlatformFactory(appModule);
        errorFactoryProvider = (Provider<ErrorFactory>) (Provider<?>) new TrackerFactory(appModule);
        requesterAppProvider = (Provider<RequesterApp>) (Provider<?>) new RequesterAppFactory(appModule);
        // One guard for the whole app. Almost every repository and use case below takes this
        // instance.
        subscriptionGuardProvider = DoubleCheck.provider(() -> new MainThreadSubscriptionGuard(loggerProvider.get()));
        // Each get wraps the shared ThreadSchedulers.INSTANCE in a new Optional.Some. Only the
        // wrapper is new.
        schedulersProvider = () -> new Optional.Some<SchedulerProvider>(ThreadSchedulers.INSTANCE);
        // Kept as a local: only the provider on the next line reads this source. Every argument is
        // a bound reference, so contextProvider, preferencesProvider and gsonProvider must be
        // assigned above.
        w1.a.a<FirebaseRemoteConfigSource> remoteConfigSource = (w1.a.a<FirebaseRemoteConfigSource>) (w1.a.a<?>)
                new FirebaseRemoteConfigSourceFactory(contextProvider::get, preferencesProvider::get,
                        FirebaseRemoteConfig::getInstance, gsonProvider::get);
        // Cached, so the remote config source is built once. Both pinners, the feedback scheduler
        // and several view models share this instance.
        remoteConfigProvider = (Provider<ProviderSource>) (Provider<?>) DoubleCheck.provider(new LFactory(remoteConfigSource));
        // One database for the app. The DAO providers below are not cached, but each asks this
        // single database for its DAO.
        databaseProvider = (Provider<NewmotionDatabase>) (Provider<?>) DoubleCheck.provider(
                new DatabaseProvider(databaseModule, contextProvider));
        currentUserDaoProvider = (Provider<CurrentUserDao>) (Provider<?>) new PrimaryDaoProvider(databaseModule, databaseProvider);
        companyCodeUserDaoProvider = (Provider<CompanyCodeUserDao>) (Provider<?>) new DaoFactory3(daoModule2, databaseProvider::get);
        // One token store, shared by the sync action, the token manager and the account
        // repository, so a stored token is seen by all three.
        tokenStoreProvider = DoubleCheck.provider(() -> new TokenLocalStore(preferencesProvider.get(), gsonProvider.get()));
        tokenMapperProvider = TokenMapper::new;
        // A new SyncAction on each get, each on the shared token store and database.
        syncActionProvider = () -> new SyncAction(tokenStoreProvider.get(), databaseProvider.get());

        // Each service below receives this provider itself, not a built Retrofit.Builder, and uses
        // it when that service is first built.
        retrofitBuilderProvider = (Provider<Retrofit.Builder>) (Provider<?>) new RetrofitBuilderProvider(gsonProvider);
        // Not cached, so each client provider below asks this factory for its own builder. The
        // second and third arguments are bound and constructor references.
        httpClientBuilderProvider = (Provider<OkHttpClient.Builder>) (Provider<?>) new OkHttpClientFactory(new HttpModule2(),
                applicationProvider::get, ThreadCheckInterceptor::new);
        loggingInterceptorProvider = (Provider<Interceptor>) (Provider<?>) new LoggingInterceptorProvider(httpModule);
        // Two cached pinners from the same inputs. The API pinner serves the client-token and user
        // clients, and the remote one serves only the availability client.
        apiCertificatePinnerProvider = (Provider<CertificatePinner>) (Provider<?>) DoubleCheck.provider(
                new CertificatePinnerProvider(certificatePinnerFactory, environmentProvider, remoteConfigProvider));
        availabilityCertificatePinnerProvider = (Provider<CertificatePinner>) (Provider<?>) DoubleCheck.provider(
                new RemoteCertificatePinnerProvider(certificatePinnerFactory, environmentProvider, remoteConfigProvider));
        // Not cached: each get derives the client token for the environment then current.
        clientTokenProvider = (Provider<AccessToken>) (Provider<?>) new AuthTokenProvider(environmentModule, environmentProvider);
        // Uses the app's client token rather than the user's, so the token API can work before any
        // user token exists. This client must exist before tokenApiProvider.
        clientTokenHttpClientProvider = (Provider<OkHttpClient>) (Provider<?>) DoubleCheck.provider(new AuthenticatedHttpClientProvider(
                httpModule, httpClientBuilderProvider, loggingInterceptorProvider, clientTokenProvider, apiCertificatePinnerProvider));
        // The lambda defers reading the client and apiBaseUrl() until the token API is first
        // built. After that, DoubleCheck keeps the first URL.
        tokenApiProvider = (Provider<TokenApi>) (Provider<?>) DoubleCheck.provider(new AuthEndpointProvider(retrofitModule,
                () -> new AvailabilityServiceDeps(retrofitBuilderProvider, clientTokenHttpClientProvider.get(), apiBaseUrl())));
        // One token manager on the token API, token store, mapper and a sync action. The user
        // client below takes its provider by value, so it must be assigned first.
        tokenManagerProvider = DoubleCheck.provider(() -> new TokenManager(tokenApiProvider.get(), tokenStoreProvider.get(),
                tokenMapperProvider.get(), syncActionProvider.get()));
        // Passed tokenManagerProvider itself, so the manager is built only when the client first
        // needs it, not on this line.
        userHttpClientProvider = (Provider<OkHttpClient>) (Provider<?>) DoubleCheck.provider(new AuthHttpClientProvider(
                httpModule, httpClientBuilderProvider, loggingInterceptorProvider, tokenManagerProvider, apiCertificatePinnerProvider));
        // Uses the client token with the availability pinner. Only the location API below goes
        // over this client.
        availabilityHttpClientProvider = (Provider<OkHttpClient>) (Provider<?>) DoubleCheck.provider(new PinnedOkHttpClientProvider(
                httpModule, httpClientBuilderProvider, loggingInterceptorProvider, clientTokenProvider, availabilityCertificatePinnerProvider));
        // The customer API uses the user client, so its calls go through the token manager, unlike
        // the token API.
        customerApiProvider = (Provider<CustomerApi>) (Provider<?>) DoubleCheck.provider(new RegisterEndpointProvider(retrofitModule,
                () -> new SalesforceServiceDeps(retrofitBuilderProvider, userHttpClientProvider.get(), apiBaseUrl())));
        // Locations use the tertiary config's base URL, while apiBaseUrl() reads the secondary
        // one. The URL is read when the API is first built.
        locationApiProvider = (Provider<LocationApi>) (Provider<?>) DoubleCheck.provider(new Activity2EndpointProvider(retrofitModule,
                () -> new VehicleServiceDeps(retrofitBuilderProvider, availabilityHttpClientProvider.get(),
                        environmentModule.mapToTertiaryConfig(environmentProvider.get()).baseUrl.getValue())));

        // One account repository, read by the login checker, login, logout, registration, password
        // reset and the user state store.
        userRepositoryProvider = DoubleCheck.provider(() -> new AccountRepositoryImpl(tokenApiProvider.get(), customerApiProvider.get(),
                tokenStoreProvider.get(), currentUserDaoProvider.get(), tokenMapperProvider.get(), schedulersProvider.get(),
                loggerProvider.get(), syncActionProvider.get(), requesterAppProvider.get()));
        // A new checker on each get, each built on the one account repository and guard.
        isLoggedInProvider = () -> new UserLoggedInChecker(userRepositoryProvider.get(), subscriptionGuardProvider.get());
        companyCodeUserRepositoryProvider = DoubleCheck.provider(() -> new CompanyCodeUserRepositoryImpl(companyCodeUserDaoProvider.get()));

        // Vehicles: the catalogue and the user's vehicles come from the backend through one
        // cache; changes to the user's vehicles wait in memory until they are sent.
        vehicleApiProvider = DoubleCheck.provider(() -> new app.backend.store.VehicleRepository(PushGraph.of(this).backendApiProvider.get()));
        // One cache of CACHE_SIZE entries, behind cacheStrategyProvider for vehicles, models, the
        // location data source and the user's location. Logout also receives it through
        // UserDataStore.
        cacheProvider = DoubleCheck.provider(() -> new InMemoryCache(CACHE_SIZE));
        cacheStrategyProvider = DoubleCheck.provider(() -> new CacheStrategyImpl(cacheProvider.get()));
        // Vehicle images come from the secondary config's host, the same host as apiBaseUrl(),
        // read when this repository is first built.
        modelRepositoryProvider = DoubleCheck.provider(() -> new VehicleRepository(vehicleApiProvider.get(),
                new VehicleMapper(new VehicleImageEndpoint(environmentModule.mapToSecondaryConfig(environmentProvider.get()).baseUrl)),
                cacheStrategyProvider.get()));
        // The customer's details come from the backend and are kept in the user, address, card
        // and order tables.
        customerDetailsRepositoryProvider = DoubleCheck.provider(() -> {
            // The database is fetched once, and all five DAOs are taken from that one instance.
            NewmotionDatabase database = databaseProvider.get();
            return new UserDetailsRepository(PushGraph.of(this).backendApiProvider.get(), database.currentUserDao(),
                    database.chargeTokenOrderedDao(), database.userDao(), database.sessionDao(), database.addressDao(),
                    schedulersProvider.get());
        });
        // Because this provider is cached, the VehicleStore made here is the only one for the
        // process.
        myVehicleRepositoryProvider = DoubleCheck.provider(() -> new MyVehicleRepositoryImpl(new VehicleStore(), vehicleApiProvider.get(),
                customerDetailsRepositoryProvider.get(), new MyVehicleMapper(), cacheStrategyProvider.get()));
    }

    /**
     * Signing in and out. Logout clears every store that holds the user (preferences, cards,
     * vehicles, the followed session, the cache, ordered cards, the activation reminder, push
     * interests); sign-in hands the push token to the backend.
     */
    @SuppressWarnings("unchecked")
    private void initializeLogin() {
        // One current session repository, on the session id store kept in the user preferences.
        currentSessionRepositoryProvider = DoubleCheck.provider(() -> new CurrentSessionRepository(sessionRepositoryProvider.get()));
        // Local and not cached: every logout builds its own subscription repository and backend
        // session store for the push interests.
        Provider<SubscriptionRepository> subscriptionRepositoryProvider = () -> new PushSubscriptionRepository(preferencesProvider.get(),
                new app.backend.store.ChargeSessionRepository(PushGraph.of(this).backendApiProvider.get(), gsonProvider.get(),
                        schedulersProvider.get()));
        // Not cached: each get builds a new LogoutUseCase. The repositories, cache and guard
        // inside are the shared singletons, so what logout empties is what the rest of the app
        // reads.
        logoutProvider = () -> new LogoutUseCase(userRepositoryProvider.get(), preferenceRepositoryProvider.get(),
                chargeCardRepositoryProvider.get(), myVehicleRepositoryProvider.get(), currentSessionRepositoryProvider.get(),
                new UserDataStore(preferencesProvider.get(), HcGraph.of(this).encryptedPreferencesProvider.get(), cacheProvider.get()),
                new ChargeTokenOrderRepositoryImpl(databaseProvider.get().chargeTokenOrderedDao()), subscriptionGuardProvider.get(),
                new ActivationCardAlarmRemover(new AlarmManagerFactory(resourcesModule, applicationProvider::get).get(),
                        applicationProvider.get()),
                new InterestsSubscriberImpl(PushGraph.of(this).pushTokenRepositoryProvider.get(), subscriptionRepositoryProvider.get()),
                cardsChangeSourceProvider.get());
        // Each Login gets a new LogoutUseCase from logoutProvider and the shared cards change
        // source, the same one logout reports to.
        loginProvider = () -> new Login(logoutProvider.get(), userRepositoryProvider.get(),
                (PushTokenRepository) PushGraph.of(this).pushTokenRepositoryProvider.get(), subscriptionGuardProvider.get(),
                cardsChangeSourceProvider.get());
    }

    /** Entries the backend answers' cache holds at most. */
    private static final int CACHE_SIZE = 50;

    /**
     * What MainActivity's start reads: the app preferences behind the feedback prompt and the
     * place history, the settings store and the preference repository on it, the customer's
     * details and charge cards, and the home presenter's permission stream. Each holds state
     * (relays, shared streams), so each is made once.
     */
    @SuppressWarnings("unchecked")
    private void initializeMain() {
        // The same authority and URI pair is made again in initializeNearby. contextProvider is
        // passed by value, so initializeData must have run.
        Provider<String> authorityProvider = (Provider<String>) (Provider<?>) new ProviderAuthorityProvider(contextProvider);
        Provider<Uri> contentUriProvider = (Provider<Uri>) (Provider<?>) new ContentUriProvider(authorityProvider);
        // All three arguments are lambdas, so the content resolver and both contracts are made
        // only when the factory builds a store.
        PlaceStoreFactory placeStoreFactory = new PlaceStoreFactory(() -> applicationProvider.get().getContentResolver(),
                () -> (PlaceHistoryContract) new PlaceHistoryContractFactory(authorityProvider, contentUriProvider).get(),
                () -> (SuggestionContract) new SuggestionContractFactory(authorityProvider, contentUriProvider).get());
        // The bound references to placeStoreFactory and the new LastUsedChargeCardStoreFactory are
        // taken now, and legacyPreferencesProvider must already be assigned.
        appPreferencesRepositoryProvider = DoubleCheck.provider(new AppPreferencesRepositoryFactory(placeStoreFactory::get,
                new LastUsedChargeCardStoreFactory(preferencesProvider::get)::get, legacyPreferencesProvider));
        // Its bound references need appPreferencesRepositoryProvider from the line above, and
        // remoteConfigProvider and subscriptionGuardProvider from initializeData.
        toggleControllerProvider = (Provider<ToggleController>) (Provider<?>) DoubleCheck.provider(new AskFeedbackSchedulerFactory(
                appPreferencesRepositoryProvider::get, subscriptionGuardProvider::get, remoteConfigProvider::get));
        // Reads both the legacy and the user preference files, so both providers must exist before
        // this line.
        chargingSettingsStoreProvider = (Provider<ChargingSettingsStore>) (Provider<?>) DoubleCheck.provider(new ServiceProviderStoreFactory(
                errorFactoryProvider::get, loggerProvider::get, gsonProvider::get, legacyPreferencesProvider::get, preferencesProvider::get));
        // The cached screen tracker under the EventTracker type. The cast keeps one instance for
        // screens and events.
        eventTrackerProvider = (Provider<EventTracker>) (Provider<?>) screenTrackerProvider;
        // One cards change source, shared by the settings repository, login, logout, the selected
        // card and the add-card view model.
        cardsChangeSourceProvider = DoubleCheck.provider(() -> new CardsChangeSourceImpl(eventTrackerProvider.get()));
        // Cached. It is built from the settings store, the location API and the cards change
        // source, and the favourites, estimate and distance settings below read it.
        preferenceRepositoryProvider = DoubleCheck.provider(() -> new ChargeSessionRepository(chargingSettingsStoreProvider.get(),
                locationApiProvider.get(), cardsChangeSourceProvider.get()));
        // The user's charge cards come from the backend and are kept in the database.
        Provider<ChargeApi> chargeApiProvider = () -> new ChargeCardApi(PushGraph.of(this).backendApiProvider.get(),
                gsonProvider.get(), schedulersProvider.get());
        // The raw Provider cast drops the generic check on the mapper. One charge card repository
        // results from VersionFactory.
        chargeCardRepositoryProvider = (Provider<ChargeCardRepository>) (Provider<?>) DoubleCheck.provider(new VersionFactory(
                chargeApiProvider, () -> databaseProvider.get().userDao(), (Provider) ChargeCardMapperProvider.INSTANCE));
        // The countries of the order, payment account and country search screens, from the backend.
        countriesSourceProvider = DoubleCheck.provider(() -> new app.repository.CountriesRepositoryImpl(PushGraph.of(this).backendApiProvider.get()));
        // The customer's payment accounts: the choice of accounts hears the refresh that follows an add.
        paymentAccountRepositoryProvider = (Provider<app.repository.PaymentAccountRepository>) (Provider<?>) DoubleCheck.provider(
                new app.repository.PresenterProviderFactory(PushGraph.of(this).backendApiProvider::get,
                        app.backend.mapping.PaymentMethodMapper::new, app.backend.mapping.AccountToPaymentBodyMapper::new));
        // The followed charge points' push subscriptions, kept in the user's preferences.
        chargePointStatusRepositoryProvider = DoubleCheck.provider(() -> new app.repository.ChargePointStatusRepositoryImpl(
                preferencesProvider.get(), new app.charging.repository.impl.SubscriptionRelayStoreImpl(),
                new app.backend.store.ChargePointSubscriptionApi(PushGraph.of(this).backendApiProvider.get(), gsonProvider.get(),
                        schedulersProvider.get())));
        // One charge card source on the card repository, the login checker and the guard. The app
        // state, selected card, co-brand and several view models read it.
        lanleViaSourceProvider = DoubleCheck.provider(() -> new GetLanleViaImpl(chargeCardRepositoryProvider.get(),
                isLoggedInProvider.get(), subscriptionGuardProvider.get()));
        // The home presenter's permission: granted while logged out, else through the company code
        // and charge card checks.
        permissionStreamProvider = () -> new GetAppState(isLoggedInProvider.get(), lanleViaSourceProvider.get(),
                new CompanyUserChecker(companyCodeUserRepositoryProvider.get(), customerDetailsRepositoryProvider.get()));
        // The selected charge card (one shared stream), and the user's state that every themed screen
        // reads before it draws.
        // The charge card the user last charged with, kept in the app preferences.
        myActivityRepositoryProvider = () -> new app.domain.subscription.MyActivityRepository() {
            @Override
            public io.reactivex.Observable<app.charging.session.TextOptional> observeRfIds() {
                return appPreferencesRepositoryProvider.get().observeActivityFilter();
            }

            @Override
            public io.reactivex.Completable add(app.charging.session.TextOptional.Literal rfId) {
                return appPreferencesRepositoryProvider.get().saveActivityFilter(rfId);
            }
        };
        // Cached, so every reader shares one selected card stream. All five providers are passed
        // as they are and must be assigned above.
        selectedChargeCardProvider = (Provider<ChargePointRepository>) (Provider<?>) DoubleCheck.provider(new LanleViaViewModelFactory(
                preferenceRepositoryProvider, lanleViaSourceProvider, remoteConfigProvider, subscriptionGuardProvider, cardsChangeSourceProvider));
        // Built last in initializeMain because it binds preferenceRepositoryProvider,
        // userRepositoryProvider and selectedChargeCardProvider, all assigned above. A new
        // GetCompanyCode is made whenever the factory asks.
        userStateStoreProvider = (Provider<UserStateStore>) (Provider<?>) DoubleCheck.provider(new UserStateStoreImplFactory(
                preferenceRepositoryProvider::get, userRepositoryProvider::get, selectedChargeCardProvider::get,
                () -> new GetCompanyCode(companyCodeUserRepositoryProvider.get(), customerDetailsRepositoryProvider.get())));
    }

    /** The base URL of the app's API host in the current environment. */
    private String apiBaseUrl() {
        // Reads the environment on each call. Cached APIs built on this URL keep the one read at
        // their first get.
        return environmentModule.mapToSecondaryConfig(environmentProvider.get()).baseUrl.getValue();
    }

    /** The marketing-consent service, on the service host without the user's token. */
    private app.backend.api.MarketingConsentApi marketingConsentApi() {
        // Not cached: each call builds a new client from the builder factory and a new service.
        // The URL comes from EnvironmentBaseUrlProvider.
        return (app.backend.api.MarketingConsentApi) new app.di.factory.ApiServiceFactory(retrofitModule,
                () -> new app.endpoints.wiring.ChargePointServiceDeps(retrofitBuilderProvider, httpClientBuilderProvider.get().build(),
                        ((com.brinobex.data.backend.model.BaseUrl) new app.di.factory.EnvironmentBaseUrlProvider(environmentModule,
                                environmentProvider).get()).getValue())).get();
    }

    /** The feedback service, on its host with its client headers. */
    private app.backend.api.ChargePointFeedbackApi chargePointFeedbackApi() {
        // Not cached either. Each call makes a client with the tokens from TokensProvider, on the
        // primary config's host.
        return (app.backend.api.ChargePointFeedbackApi) new app.di.factory.TruckApiFactory(retrofitModule,
                () -> new app.endpoints.wiring.ProfileServiceDeps(retrofitBuilderProvider,
                        (OkHttpClient) new app.di.factory.OkHttpClientProvider(httpModule, httpClientBuilderProvider,
                                new app.di.factory.TokensProvider(environmentModule, environmentProvider)).get(),
                        environmentModule.mapToPrimaryConfig(environmentProvider.get()).baseUrl.getValue())).get();
    }

    /** The company codes stored per customer, as CompanyCodeUpdaterImpl shares them. */
    private app.subscription.countries.ShareRepository companyCodeShareRepository() {
        // The repository is fetched once, when the adapter is made. The adapter's two methods only
        // forward to it.
        app.subscription.countries.CompanyCodeUserRepository repository = companyCodeUserRepositoryProvider.get();
        return new app.subscription.countries.ShareRepository() {
            @Override
            public io.reactivex.Observable<app.charging.session.ProviderState> observeProviderState(app.charging.session.CustomerId customerId) {
                return repository.observeCompanyCode(customerId);
            }

            @Override
            public io.reactivex.Completable share(app.charging.session.CompanyCode companyCode, app.charging.session.CustomerId customerId) {
                return repository.saveCompanyCode(companyCode, customerId);
            }
        };
    }

    /** The view model providers of MapViewModelFactory, one per view model class. */
    private Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        // Each creator builds a new view model whenever it is called, while the singletons inside
        // come from the cached providers.
        ImmutableMap.Builder<Class<? extends ViewModel>, w1.a.a<ViewModel>> providers = ImmutableMap.builder();
        providers.put(ScanChargeCardViewModel.class, () -> new ScanChargeCardViewModelFactory(applicationProvider).get());
        // The bound references inside the creator are evaluated when the creator runs, not when
        // the map is built.
        providers.put(LoginViewModel.class, () -> (ViewModel) new ChargeFeedbackFactory(applicationProvider::get, ioSchedulerProvider::get,
                EmailValidatorImpl::new, eventTrackerProvider::get, loginProvider::get).get());
        // Each account setup view model gets its own registration and password use cases, both on
        // the shared account repository and guard.
        providers.put(AccountSetupViewModel.class, () -> new AccountSetupViewModel(applicationProvider.get(), ioSchedulerProvider.get(),
                mainSchedulerProvider.get(), new EmailValidatorImpl(), new PasswordValidator2(),
                new RegistrationUseCaseImpl(userRepositoryProvider.get(), subscriptionGuardProvider.get()),
                new PasswordInteractor(userRepositoryProvider.get(), loginProvider.get(),
                        new ExponentialBackoffFactory(ThreadSchedulers.INSTANCE), subscriptionGuardProvider.get()),
                eventTrackerProvider.get()));
        // The charge card view model reads the shared charge card source on the io and main
        // schedulers.
        providers.put(ChargeCardViewModelImpl.class, () -> new ChargeCardViewModelImpl(ioSchedulerProvider.get(),
                mainSchedulerProvider.get(), lanleViaSourceProvider.get()));
        // Shares logout with the rest of the app through logoutProvider, so each view model gets
        // its own LogoutUseCase over the same stores.
        providers.put(RemoteConfigViewModel.class, () -> new RemoteConfigViewModel(logoutProvider.get(), ioSchedulerProvider.get(),
                mainSchedulerProvider.get(), remoteConfigProvider.get(), lanleViaSourceProvider.get()));
        // The map's place search: the history holds at most 5 places.
        providers.put(app.business.details.SearchViewModel.class, () -> {
            // The place repository is fetched once per view model and used by its get-place use
            // case.
            app.place.repository.PlaceRepository placeRepository = placeRepository();
            return new app.business.details.SearchViewModel(applicationProvider.get(),
                    new app.place.usecase.impl.GetPlaceImpl(placeRepository, subscriptionGuardProvider.get()),
                    new app.place.usecase.impl.ClearHistoryPlacesImpl(appPreferencesRepositoryProvider.get(), subscriptionGuardProvider.get()),
                    new app.place.usecase.impl.AddHistoryPlaceImpl(appPreferencesRepositoryProvider.get(), 5, subscriptionGuardProvider.get()),
                    placeSourceProvider.get(), viewComposersProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
        });
        // The nearby and favourites view models are built by the helper methods at the end of this
        // class.
        providers.put(app.business.details.NearbyLocationsPresenter.class, () -> nearbyLocationsPresenter());
        providers.put(app.business.details.EvseMapViewModel.class, () -> evseMapViewModel());
        // The co-brand logo of the tabs: the provider of the selected charge card, else of the
        // customer's company code.
        providers.put(app.business.details.CoBrandingViewModel.class, () -> (ViewModel) new app.business.details.FavouritesViewModelFactory(
                applicationProvider::get, () -> (app.account.PaymentDetailsStream) new app.session.ActiveSessionProviderFactory(
                        preferenceRepositoryProvider::get, myActivityRepositoryProvider::get, lanleViaSourceProvider::get,
                        () -> new GetCompanyCode(companyCodeUserRepositoryProvider.get(), customerDetailsRepositoryProvider.get()),
                        subscriptionGuardProvider::get).get(),
                ioSchedulerProvider::get, mainSchedulerProvider::get).get());
        // These three creators are static methods of the fragment components, and each receives
        // this component.
        providers.put(app.business.details.MoreViewModel.class, () -> MoreFragmentComponent.viewModel(this));
        providers.put(app.business.details.MapViewModel.class, () -> MapFragmentComponent.mapViewModel(this));
        providers.put(app.business.details.SessionViewModel.class, () -> MapFragmentComponent.sessionViewModel(this));
        providers.put(app.business.details.TriggerViewModel.class, () -> new app.business.details.TriggerViewModelFactory(applicationProvider).get());
        // companyCodeShareRepository() runs only when the updater is made, so the company code
        // repository is fetched at that moment.
        providers.put(app.business.details.CompanyCodeViewModel.class, () -> (ViewModel) new app.business.details.CompanyCodePresenterFactory(
                applicationProvider::get, ioSchedulerProvider::get, mainSchedulerProvider::get, remoteConfigProvider::get,
                () -> new app.session.CompanyCodeUpdaterImpl(companyCodeShareRepository(), customerDetailsRepositoryProvider.get())).get());
        // Each run makes a new AlarmManagerFactory, whose bound get is passed to the checkout
        // factory.
        providers.put(app.business.details.CheckoutViewModel.class, () -> new app.business.details.ChargeViewModelProvider(applicationProvider::get,
                ioSchedulerProvider::get, customerDetailsRepositoryProvider::get, countriesSourceProvider::get, app.backend.mapping.CountryNameLookup::new,
                () -> new app.chargecard.OrderChargeProductImpl(chargeCardRepositoryProvider.get(), subscriptionGuardProvider.get()),
                eventTrackerProvider::get, new AlarmManagerFactory(resourcesModule, applicationProvider::get)::get).get());
        providers.put(app.business.details.CountrySearchViewModel.class, () -> (ViewModel) new app.business.details.PostalCodeViewModelFactory(
                applicationProvider::get, ioSchedulerProvider::get, countriesSourceProvider::get, app.backend.mapping.CountryNameLookup::new).get());
        providers.put(app.business.details.CustomerDetailsViewModel.class, () -> (ViewModel) new app.business.details.PlaceSearchPresenterFactory(
                applicationProvider::get, ioSchedulerProvider::get, countriesSourceProvider::get, customerDetailsRepositoryProvider::get,
                app.backend.mapping.CountryNameLookup::new, EmailValidatorImpl::new, eventTrackerProvider::get).get());
        // This view model's schedulers come from ComputationMainSchedulers.INSTANCE, not from the
        // io and main providers.
        providers.put(app.business.details.AddPaymentAccountViewModel.class, () -> (ViewModel) new app.business.details.LoginViewModelFactory(
                () -> new app.account.AddPaymentAccountImpl(customerDetailsRepositoryProvider.get(), paymentAccountRepositoryProvider.get(),
                        countriesSourceProvider.get(), schedulersProvider.get(), subscriptionGuardProvider.get()),
                () -> app.scheduler.ComputationMainSchedulers.INSTANCE, eventTrackerProvider::get).get());
        providers.put(app.business.details.BicViewModel.class, () -> (ViewModel) new app.business.details.BicViewModelFactory(
                applicationProvider::get, () -> new app.account.BicProviderImpl(paymentAccountRepositoryProvider.get(), schedulersProvider.get(),
                        subscriptionGuardProvider.get())).get());
        // The consent repository factory gets this::marketingConsentApi, so a new consent API and
        // client are built only when that factory asks.
        providers.put(app.business.details.AddAccountViewModel.class, () -> new app.business.details.LocationViewModelFactory(
                applicationProvider::get, ioSchedulerProvider::get, mainSchedulerProvider::get, EmailValidatorImpl::new,
                PasswordValidator2::new, () -> new RegistrationUseCaseImpl(userRepositoryProvider.get(), subscriptionGuardProvider.get()),
                () -> new PasswordInteractor(userRepositoryProvider.get(), loginProvider.get(),
                        new ExponentialBackoffFactory(ThreadSchedulers.INSTANCE), subscriptionGuardProvider.get()),
                new app.account.MarketingOptionUpdaterFactory(() -> (app.subscription.countries.MarketingOptRepository)
                        new app.repository.MarketingOptRepositoryFactory(this::marketingConsentApi, schedulersProvider,
                                () -> (app.repository.UserDetailsRepository) customerDetailsRepositoryProvider.get(),
                                environmentProvider).get())::get,
                eventTrackerProvider::get, remoteConfigProvider::get).get());
        // Three parts share the one charge card repository. The add step also reports through the
        // cards change source shared with login and logout.
        providers.put(app.business.details.AddChargeCardViewModel.class, () -> new app.business.details.AddChargeCardViewModel(
                applicationProvider.get(), new app.chargecard.PrintedNumberChargeCardLookup(chargeCardRepositoryProvider.get(),
                        lanleViaSourceProvider.get()),
                new app.session.PaymentAccountsStore(customerDetailsRepositoryProvider.get(), paymentAccountRepositoryProvider.get(),
                        schedulersProvider.get(), subscriptionGuardProvider.get()),
                new app.chargecard.AddChargeCardImpl(chargeCardRepositoryProvider.get(), subscriptionGuardProvider.get(),
                        cardsChangeSourceProvider.get()),
                (app.chargecard.OrderChargeCardStatus) new app.chargecard.OrderChargeCardStatusFactory(
                        () -> new ChargeTokenOrderRepositoryImpl(databaseProvider.get().chargeTokenOrderedDao())).get(),
                eventTrackerProvider.get(), new AlarmManagerFactory(resourcesModule, applicationProvider::get).get(),
                ioSchedulerProvider.get(), mainSchedulerProvider.get()));
        // chargePointFeedbackApi() runs inside the lambda, so each feedback repository builds its
        // own API and client.
        providers.put(app.business.details.ChargeFeedbackViewModel.class, () -> (ViewModel) new app.business.details.ChargeFeedbackViewModelFactory(
                applicationProvider::get, new app.account.SubmitFeedbackFactory(() -> new app.repository.SubmitChargePointFeedbackRepositoryImpl(
                        chargePointFeedbackApi(), schedulersProvider.get(), customerDetailsRepositoryProvider.get()))::get,
                ioSchedulerProvider::get, mainSchedulerProvider::get).get());
        // Guava's ImmutableMap.Builder throws IllegalArgumentException on a duplicate key at
        // build(), so each view model class may appear only once.
        return providers.build();
    }

    /**
     * The device's location and the charge locations around it, which the nearby list and the map
     * read. The location comes from the location library over a 5 s request; until a fix arrives
     * the stream falls back to (0, 0) after 10 s. Routes are not served yet: their directions
     * endpoint needs the maps key, which this build does not decode, so the repository holds no
     * directions store.
     */
    @SuppressWarnings("unchecked")
    private void initializeNearby() {
        // Cached and also stored as userLocationRepositoryProvider, so both fields give the one
        // repository and its cache strategy.
        Provider<app.repository.UserLocationRepository> locationRepository = DoubleCheck.provider(
                () -> new app.repository.UserLocationRepository(
                        new pl.charmas.android.reactivelocation2.ReactiveLocationProvider(applicationProvider.get()),
                        null, new app.mapping.RouteMapper(), cacheStrategyProvider.get()));
        userLocationRepositoryProvider = locationRepository;
        // Cached, so the nearby and favourites view models share one user location stream. Its
        // bound reference needs locationRepository from the line above.
        userLocationProvider = (Provider<app.account.LocationStream>) (Provider<?>) DoubleCheck.provider(
                new app.account.GetUserLocationFactory(locationRepository::get,
                        () -> (app.charging.session.Coordinate) new app.session.providers.LocationProvider(applicationProvider).get(),
                        () -> (Long) app.session.providers.TimeoutProvider.INSTANCE.get(),
                        () -> ThreadSchedulers.INSTANCE, subscriptionGuardProvider::get));
        // The same authority and URI pair as in initializeMain, made again for the content
        // location store.
        Provider<String> authorityProvider = (Provider<String>) (Provider<?>) new ProviderAuthorityProvider(contextProvider);
        Provider<Uri> contentUriProvider = (Provider<Uri>) (Provider<?>) new ContentUriProvider(authorityProvider);
        // One status parser and one coordinates mapper, made now and shared by the location, EVSE
        // and marker mappers.
        app.backend.mapping.EvseStatusParser statusParser = new app.backend.mapping.EvseStatusParser();
        app.backend.mapping.CoordinatesMapper coordinatesMapper = new app.backend.mapping.CoordinatesMapper();
        // Cached, so LocationRepositoryFactory builds the data source once, and the store and
        // mapper lambdas run when it does.
        locationDataSourceProvider = (Provider<app.subscription.countries.LocationDataSource>) (Provider<?>) DoubleCheck.provider(
                new app.repository.LocationRepositoryFactory(
                        () -> new app.backend.store.LocationRepository(locationApiProvider.get(),
                                PushGraph.of(this).backendApiProvider.get(), new app.error2.ErrorHandler(applicationProvider.get()),
                                schedulersProvider.get()),
                        () -> new app.charging.repository.impl.ContentLocationStore(applicationProvider.get().getContentResolver(),
                                new app.provider.LocationContractImpl(authorityProvider.get(), contentUriProvider.get())),
                        () -> new app.charging.repository.impl.LocationDistanceCacheImpl(
                                new app.backend.mapping.CoordinatesToLocationMapper()),
                        cacheStrategyProvider::get,
                        () -> coordinatesMapper,
                        () -> new app.backend.mapping.LocationMapper(coordinatesMapper,
                                new app.backend.mapping.CountryNameFormatter(new app.backend.mapping.CountryNameLookup()),
                                new app.backend.mapping.EvseConnector(statusParser, new app.backend.mapping.TariffHolder(
                                        new app.backend.mapping.AmountMapper(new app.backend.mapping.CurrencyMapper()))),
                                new app.backend.mapping.OpeningHoursMapper()),
                        () -> new app.backend.mapping.MarkerMapper(coordinatesMapper, statusParser)));
    }

    /**
     * NearbyFragment's view model: the location permission, the device's location, the vehicle
     * filter, the charge locations of the selected provider around the location, and the list
     * presenter that shows them with their distance and estimated price.
     */
    private ViewModel nearbyLocationsPresenter() {
        // The guard, filter and data source are fetched once here and shared by the permission
        // check, the locations use case and the list presenter.
        app.guard.SubscriptionGuard guard = subscriptionGuardProvider.get();
        // This one filter stream is passed both to the presenter and to showLocations, so the list
        // and the estimates follow the same filter.
        app.filter.domain.FilterStream filter = vehicleFilterStream();
        app.subscription.countries.LocationDataSource locations = locationDataSourceProvider.get();
        return new app.business.details.NearbyLocationsPresenter(applicationProvider.get(), ioSchedulerProvider.get(),
                mainSchedulerProvider.get(), new app.account.CheckPermissionImpl(permissionRepositoryProvider.get(), guard),
                userLocationProvider.get(), filter,
                new app.session.GetLocations((app.repository.LocationRepository) locations, selectedMsp(), guard),
                viewComposersProvider.get(), showLocations(filter), placeSourceProvider.get());
    }

    /**
     * FavouritesFragment's view model: the favourite locations (ids kept in the charging
     * preferences) of the selected provider, around the device's location, shown by the same list
     * presenter as the nearby list.
     */
    private ViewModel evseMapViewModel() {
        app.guard.SubscriptionGuard guard = subscriptionGuardProvider.get();
        // One preference repository serves both the favourites use case and the saver.
        app.subscription.countries.PreferenceRepository preferences = preferenceRepositoryProvider.get();
        return new app.business.details.EvseMapViewModel(applicationProvider.get(), ioSchedulerProvider.get(),
                new app.account.CheckPermissionImpl(permissionRepositoryProvider.get(), guard), userLocationProvider.get(),
                new app.session.GetFavouritesImpl(preferences, (app.repository.LocationRepository) locationDataSourceProvider.get(),
                        selectedMsp(), schedulersProvider.get(), guard),
                new app.session.FavouritesSaver(preferences), viewComposersProvider.get(), showLocations(vehicleFilterStream()),
                eventTrackerProvider.get());
    }

    /** The list presenter of charge locations: distance, estimated price range and connector groups. */
    private app.charging.flow.LocationStreamSubscriber showLocations(app.filter.domain.FilterStream filter) {
        // A new presenter on each call. The primary vehicle use case is shared by the estimates
        // repository and the price setting inside it.
        app.guard.SubscriptionGuard guard = subscriptionGuardProvider.get();
        app.subscription.countries.PreferenceRepository preferences = preferenceRepositoryProvider.get();
        app.account.GetPrimaryVehicle primaryVehicle = new app.account.GetPrimaryVehicleImpl(myVehicleRepositoryProvider.get(),
                preferences, modelRepositoryProvider.get(), isLoggedInProvider.get(), guard);
        // Resources are read once and shared by the presenter, the connector group mapper and the
        // resources holder.
        android.content.res.Resources res = applicationProvider.get().getResources();
        return new app.charging.flow.StopsPresenter(ioSchedulerProvider.get(),
                mainSchedulerProvider.get(), eventTrackerProvider.get(), viewComposersProvider.get(), res,
                new app.session.GetEstimatedPriceRangeImpl(preferences, guard),
                new app.session.GetDistanceImpl(locationDataSourceProvider.get(), guard),
                new app.booking.support.EstimatesRepository(ioSchedulerProvider.get(), filter, primaryVehicle,
                        new app.session.EstimatedPriceSettingImpl(preferences, isLoggedInProvider.get(), primaryVehicle, guard),
                        new app.session.EstimateSessionImpl(guard)),
                new app.charging.tariff.ConnectorsGroupMapper2(res, mainSchedulerProvider.get(), new app.booking.support.ResourcesHolder(res)),
                new app.session.DistanceUnitSettingImpl(preferences, guard));
    }
}
