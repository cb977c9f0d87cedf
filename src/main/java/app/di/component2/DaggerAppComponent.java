package app.di.component2;

import android.app.Application;
import android.content.SharedPreferences;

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

import app.charging.model.LocationIdRelay;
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

        public Builder(Object unused) {
        }
    }

    public DaggerAppComponent(Builder builder, Object unused) {
        if (builder.appModule == null) {
            throw new IllegalStateException(AppGraph.class.getCanonicalName() + " must be set");
        }
        appModule = builder.appModule;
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
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        applicationProvider = (Provider<Application>) (Provider<?>) new ApplicationFactory(appModule);
        legacyPreferencesProvider = DoubleCheck.provider(new SharedPreferencesFactory(resourcesModule, applicationProvider));
        preferencesProvider = DoubleCheck.provider(new UserPreferencesFactory(resourcesModule, applicationProvider));
        sessionRepositoryProvider = (Provider<SessionRepository>) (Provider<?>) DoubleCheck.provider(
                new CurrentSessionIdStoreFactory(preferencesProvider));
        gsonProvider = (Provider<Gson>) (Provider<?>) DoubleCheck.provider(new GsonFactory(storageModule));
        // The image pipeline loads over its own plain client; the API clients add tokens and pins.
        httpClientProvider = DoubleCheck.provider(() -> new OkHttpClient.Builder().build());
        imagePipelineConfigProvider = (Provider<ImagePipelineConfig>) (Provider<?>) DoubleCheck.provider(
                new ImageLoaderFactory(applicationProvider::get, httpClientProvider::get));
        loggerProvider = (Provider<Logger>) (Provider<?>) new StoreFactory(appModule);
        ioSchedulerProvider = Schedulers::io;
        mainSchedulerProvider = new MainSchedulerFactory(new AppModule());
        firebaseAnalyticsProvider = (Provider<FirebaseAnalytics>) (Provider<?>) DoubleCheck.provider(
                new FirebaseAnalyticsFactory(applicationProvider::get));
        screenTrackerProvider = DoubleCheck.provider(() -> new FirebaseAnalyticsTracker(firebaseAnalyticsProvider.get()));
        locationIdSourceProvider = DoubleCheck.provider(LocationIdRelay::new);
        viewModelProviders = viewModelProviders();

        // The builder providers of the screens, services and receivers that the Application
        // registers: each get() hands out a new builder of that class's subcomponent, made from
        // this component. A screen's subcomponent is its own class (XComponent with a nested
        // Builder taking the AppComponent); add its line here.
        baseThemedActivityBuilderProvider = () -> new BaseThemedActivityComponent.Builder(this);
        mainActivityBuilderProvider = () -> new MainActivityComponent.Builder(this);
        detailLocationActivityBuilderProvider = () -> new DetailLocationActivityComponent.Builder(this);
        startSessionActivityBuilderProvider = () -> new StartSessionActivityComponent.Builder(this);
        activeSessionActivityBuilderProvider = () -> new ActiveSessionActivityComponent.Builder(this);
        chargeCardListActivityBuilderProvider = () -> new ChargeCardListActivityComponent.Builder(this);
        filtersActivityBuilderProvider = () -> new FiltersActivityComponent.Builder(this);
        addAccountActivityBuilderProvider = () -> new AddAccountActivityComponent.Builder(this);
        onBoardingChargeTokenActivityBuilderProvider = () -> new OnBoardingChargeTokenActivityComponent.Builder(this);
        setupCompanyCodeActivityBuilderProvider = () -> new SetupCompanyCodeActivityComponent.Builder(this);
        searchCountryActivityBuilderProvider = () -> new SearchCountryActivityComponent.Builder(this);
        chargePointFeedbackActivityBuilderProvider = () -> new ChargePointFeedbackActivityComponent.Builder(this);
        faqLegalActivityBuilderProvider = () -> new FaqLegalActivityComponent.Builder(this);
        compactSessionHistoryActivityBuilderProvider = () -> new CompactSessionHistoryActivityComponent.Builder(this);
        navigateServiceBuilderProvider = () -> new NavigateServiceComponent.Builder(this);
    }

    /** The view model providers of MapViewModelFactory, one per view model class. */
    private Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        ImmutableMap.Builder<Class<? extends ViewModel>, w1.a.a<ViewModel>> providers = ImmutableMap.builder();
        return providers.build();
    }
}
