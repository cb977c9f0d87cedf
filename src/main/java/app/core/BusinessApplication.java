/*
 * Builds the dependency graph when the application starts and records which injector builder
 * serves each activity, service and broadcast receiver, then runs one-time startup work. The three
 * builder methods look up those maps by component class, so they only work after onCreate has
 * filled them. onCreate moves any stored token and session values from appPrefs to userPrefs and
 * hands a saved session's id to the session repository. It then initialises Fresco and Joda-Time
 * and installs a global RxJava error handler that either crashes the current thread or sends the
 * error to the injected logger. The graph, image pipeline config, logger and session stores stay
 * in public fields after startup.
 */
package app.core;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.StrictMode;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.soloader.SoLoader;
import com.brinobex.data.local.model.SessionLocalEntity;
import com.brinobex.presentation.hc.activate_cp.ActivateChargePointFlowActivity;
import com.brinobex.presentation.hc.add_token.HcAddChargeTokenFlowActivity;
import com.brinobex.presentation.hc.ble_connection.BLEConnectionCpFlowActivity;
import com.brinobex.presentation.hc.cp_management.cable_lock.RalraRenFlowActivity;
import com.brinobex.presentation.hc.cp_management.reset_charger.HcResetChargerFlowActivity;
import com.brinobex.presentation.hc.scheduling.HcCreateEditScheduleFlowActivity;
import com.brinobex.presentation.hc.update.download.DownloadFirmwareUpdateFlowActivity;
import com.brinobex.presentation.hc.update.transmition.TransmitFirmwareUpdateFlowActivity;
import com.brinobex.presentation.mobile.activity.ActiveSessionActivity;
import com.brinobex.presentation.mobile.activity.AddAccountActivity;
import com.brinobex.presentation.mobile.activity.AddChargeCardActivity;
import com.brinobex.presentation.mobile.activity.BarcodeCaptureActivity;
import com.brinobex.presentation.mobile.activity.ChargeCardListActivity;
import com.brinobex.presentation.mobile.activity.ChargePointFeedbackActivity;
import com.brinobex.presentation.mobile.activity.CompactSessionHistoryActivity;
import com.brinobex.presentation.mobile.activity.CompactSettledSessionActivity;
import com.brinobex.presentation.mobile.activity.DetailLocationActivity;
import com.brinobex.presentation.mobile.activity.FaqLegalActivity;
import com.brinobex.presentation.mobile.activity.FiltersActivity;
import com.brinobex.presentation.mobile.activity.LoginActivity;
import com.brinobex.presentation.mobile.activity.MainActivity;
import com.brinobex.presentation.mobile.activity.MyVehicleActivity;
import com.brinobex.presentation.mobile.activity.NewAlertActivity;
import com.brinobex.presentation.mobile.activity.OnBoardingChargeTokenActivity;
import com.brinobex.presentation.mobile.activity.OrderChargeCardActivity;
import com.brinobex.presentation.mobile.activity.PaymentAccountsActivity;
import com.brinobex.presentation.mobile.activity.RememberActivationCardActivity;
import com.brinobex.presentation.mobile.activity.ReportMissingVehicleActivity;
import com.brinobex.presentation.mobile.activity.ResetPasswordActivity;
import com.brinobex.presentation.mobile.activity.ScanChargeCardActivity;
import com.brinobex.presentation.mobile.activity.SearchCountryActivity;
import com.brinobex.presentation.mobile.activity.SessionHistoryFiltersActivity;
import com.brinobex.presentation.mobile.activity.SettingsActivity;
import com.brinobex.presentation.mobile.activity.SetupCompanyCodeActivity;
import com.brinobex.presentation.mobile.activity.SetupVehicleActivity;
import com.brinobex.presentation.mobile.activity.StartSessionActivity;
import com.brinobex.presentation.mobile.receiver.ActivationCardReceiver;
import com.brinobex.presentation.mobile.receiver.SubscriptionReceiver;
import com.brinobex.presentation.mobile.service.ExtendSubscriptionService;
import com.brinobex.presentation.mobile.service.NavigateService;
import com.brinobex.presentation.mobile.service.PushNotificationMessagingService;
import com.brinobex.presentation.mobile.service.StopFollowingService;

import app.network.EndpointPair;
import app.hc.main.HcMainActivity;
import app.time.duration.SessionId;
import app.di.builders.ActivityBuilders;
import app.di.builders.ReceiverBuilders;
import app.di.builders.ServiceBuilders;
import app.di.component.SimpleBuilder;
import app.di.component2.AppComponent;
import app.di.component2.DaggerAppComponent;
import app.di.factory.CertificatePinnerFactory;
import app.di.factory.DaoModule;
import app.di.factory.DaoModule2;
import app.di.modules.DataModule;
import app.di.factory.DatabaseModule;
import app.di.factory.EnvironmentModule;
import app.di.factory.HttpModule;
import app.di.factory.RetrofitModule;
import app.di.factory.SettingsModule;
import app.di.modules.AppGraph;
import app.di.modules.ResourcesModule;
import app.ui.observers.BaseThemedActivity;
import app.bluetooth.BluetoothStateReceiver;
import app.ext.common.CommonExtensionsKt;
import app.load.response.Logger;
import session.storage.PreferenceStores;
import session.storage.SessionStores;
import app.charging.repository.SessionRepository;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.Map;

import net.danlew.android.joda.JodaTimeAndroid;

import org.joda.time.DateTimeZone;
import org.joda.time.JodaTimePermission;

import androidx.multidex.MultiDexApplication;
import io.reactivex.functions.Consumer;

/**
 * Being abstract, it is only instantiated through a subclass. It is the single lookup point behind
 * the three builder interfaces it implements.
 */
public abstract class BusinessApplication extends MultiDexApplication implements ActivityBuilders, ServiceBuilders, ReceiverBuilders {
    /**
     * Keyed by the exact activity class, and lookups use equality on Class rather than walking
     * superclasses, so a subclass of a registered activity is not found. Assigned once in onCreate
     * to an immutable map.
     */
    @org.jetbrains.annotations.NotNull()
    public Map<Class<? extends Activity>, w1.a.a<SimpleBuilder>> activityBuilders;
    /**
     * Maps each service class to its builder entry. Filled in onCreate with four services; the map
     * itself cannot be modified afterwards.
     */
    @org.jetbrains.annotations.NotNull()
    public Map<Class<? extends Service>, w1.a.a<SimpleBuilder>> serviceBuilders;
    /**
     * Maps each receiver class to its builder entry. Filled in onCreate with three receivers, one
     * of them the Bluetooth state receiver.
     */
    @org.jetbrains.annotations.NotNull()
    public Map<Class<? extends BroadcastReceiver>, w1.a.a<SimpleBuilder>> receiverBuilders;
    
    /**
     * Pairs the preference stores (first) with the session stores (second). onCreate builds it and
     * reads both halves during the startup migration.
     */
    public EndpointPair sessionStore;
    /**
     * Taken from the graph in onCreate and passed straight to Fresco.initialize.
     */
    public ImagePipelineConfig imagePipelineConfig;
    /**
     * Receives every RxJava error that the global handler does not hand to the thread's uncaught
     * exception handler.
     */
    public Logger errorReporter;
    /**
     * Root graph built in onCreate; its per-class builder entries are what fill the three maps.
     */
    public AppComponent appComponent;
    
    public BusinessApplication() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public SimpleBuilder receiverBuilder(@org.jetbrains.annotations.NotNull()
    Class<? extends BroadcastReceiver> receiver) {
        // An unregistered receiver class fails with UnsupportedOperationException instead of
        // returning a value. The Rx error handler installed in onCreate treats that exception type
        // as fatal when it arrives as the cause of a wrapped error.
        if (!receiverBuilders.containsKey(receiver)) {
            throw new UnsupportedOperationException("broadcastReceiver builder not found " + receiver);
        }
        // Each call invokes get() on the stored entry, so every caller receives whatever that
        // entry hands out on that call.
        return receiverBuilders.get(receiver).get();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final SimpleBuilder serviceBuilder(@org.jetbrains.annotations.NotNull()
    Class<? extends Service> service) {
        // Same contract as receiverBuilder: an unregistered service class throws instead of
        // returning a value.
        if (!serviceBuilders.containsKey(service)) {
            throw new UnsupportedOperationException("service builder not found " + service);
        }
        return serviceBuilders.get(service).get();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final SimpleBuilder activityBuilder(@org.jetbrains.annotations.NotNull()
    Class<? extends Activity> activity) {
        // The activity must be registered under its exact class in onCreate. A missing entry,
        // including a subclass of a registered activity, throws here.
        if (!activityBuilders.containsKey(activity)) {
            throw new UnsupportedOperationException("activity builder not found " + activity);
        }
        return activityBuilders.get(activity).get();
    }
    
    /**
     * Order matters here: the component must exist before the maps and stores are filled from it,
     * and the migrations read the stores built just above them. Fresco, Joda-Time and the Rx
     * handler are set up last.
     */
    @java.lang.Override()
    public void onCreate() {
        super.onCreate();
        // The builder is created directly with a null argument, and its module fields are then
        // assigned by hand instead of through setter calls.
        DaggerAppComponent.Builder componentBuilder = new DaggerAppComponent.Builder(null);
        // The app module is always replaced with one bound to this application; its boolean flags
        // are passed as they stand.
        componentBuilder.appModule = new AppGraph(this, true, false);
        // Each check from here on fills only a module slot that is still null, so a module already
        // held by the builder is kept; otherwise a new default instance is used.
        if (componentBuilder.resourcesModule == null) {
            componentBuilder.resourcesModule = new ResourcesModule();
        }
        if (componentBuilder.certificatePinnerFactory == null) {
            componentBuilder.certificatePinnerFactory = new CertificatePinnerFactory();
        }
        if (componentBuilder.daoModule == null) {
            componentBuilder.daoModule = new DaoModule();
        }
        if (componentBuilder.daoModule2 == null) {
            componentBuilder.daoModule2 = new DaoModule2();
        }
        if (componentBuilder.dataModule == null) {
            componentBuilder.dataModule = new DataModule();
        }
        if (componentBuilder.databaseModule == null) {
            componentBuilder.databaseModule = new DatabaseModule();
        }
        if (componentBuilder.environmentModule == null) {
            componentBuilder.environmentModule = new EnvironmentModule();
        }
        if (componentBuilder.httpModule == null) {
            componentBuilder.httpModule = new HttpModule();
        }
        if (componentBuilder.retrofitModule == null) {
            componentBuilder.retrofitModule = new RetrofitModule();
        }
        if (componentBuilder.storageModule == null) {
            // The storage slot is filled with a SettingsModule instance.
            componentBuilder.storageModule = new SettingsModule();
        }
        // The component is built from the populated builder, which is not used again after this
        // point.
        DaggerAppComponent component = new DaggerAppComponent(componentBuilder, null);
        appComponent = component;
        // ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key.
        // Registering the same activity class twice therefore fails at startup instead of silently
        // overwriting the earlier entry.
        ImmutableMap.Builder<Class<? extends Activity>, w1.a.a<SimpleBuilder>> activityBuilderMap = ImmutableMap.builder();
        // BaseThemedActivity itself is registered, so an activity of exactly that class can be
        // injected; every other activity class needs its own entry below.
        activityBuilderMap.put(BaseThemedActivity.class, component.baseThemedActivityBuilderProvider);
        activityBuilderMap.put(OnBoardingChargeTokenActivity.class, component.onBoardingChargeTokenActivityBuilderProvider);
        activityBuilderMap.put(SetupCompanyCodeActivity.class, component.setupCompanyCodeActivityBuilderProvider);
        activityBuilderMap.put(DetailLocationActivity.class, component.detailLocationActivityBuilderProvider);
        activityBuilderMap.put(FiltersActivity.class, component.filtersActivityBuilderProvider);
        activityBuilderMap.put(SettingsActivity.class, component.settingsActivityBuilderProvider);
        activityBuilderMap.put(ChargeCardListActivity.class, component.chargeCardListActivityBuilderProvider);
        activityBuilderMap.put(BarcodeCaptureActivity.class, component.barcodeCaptureActivityBuilderProvider);
        activityBuilderMap.put(StartSessionActivity.class, component.startSessionActivityBuilderProvider);
        activityBuilderMap.put(ActiveSessionActivity.class, component.activeSessionActivityBuilderProvider);
        activityBuilderMap.put(MyVehicleActivity.class, component.myVehicleActivityBuilderProvider);
        activityBuilderMap.put(SetupVehicleActivity.class, component.setupVehicleActivityBuilderProvider);
        activityBuilderMap.put(ReportMissingVehicleActivity.class, component.reportMissingVehicleActivityBuilderProvider);
        activityBuilderMap.put(CompactSettledSessionActivity.class, component.compactSettledSessionActivityBuilderProvider);
        activityBuilderMap.put(SessionHistoryFiltersActivity.class, component.sessionHistoryFiltersActivityBuilderProvider);
        activityBuilderMap.put(AddChargeCardActivity.class, component.addChargeCardActivityBuilderProvider);
        activityBuilderMap.put(PaymentAccountsActivity.class, component.paymentAccountsActivityBuilderProvider);
        activityBuilderMap.put(AddAccountActivity.class, component.addAccountActivityBuilderProvider);
        activityBuilderMap.put(LoginActivity.class, component.loginActivityBuilderProvider);
        activityBuilderMap.put(ResetPasswordActivity.class, component.resetPasswordActivityBuilderProvider);
        activityBuilderMap.put(SearchCountryActivity.class, component.searchCountryActivityBuilderProvider);
        activityBuilderMap.put(OrderChargeCardActivity.class, component.orderChargeCardActivityBuilderProvider);
        activityBuilderMap.put(ScanChargeCardActivity.class, component.scanChargeCardActivityBuilderProvider);
        activityBuilderMap.put(RememberActivationCardActivity.class, component.rememberActivationCardActivityBuilderProvider);
        activityBuilderMap.put(FaqLegalActivity.class, component.faqLegalActivityBuilderProvider);
        activityBuilderMap.put(NewAlertActivity.class, component.newAlertActivityBuilderProvider);
        activityBuilderMap.put(ChargePointFeedbackActivity.class, component.chargePointFeedbackActivityBuilderProvider);
        activityBuilderMap.put(HcMainActivity.class, component.hcMainActivityBuilderProvider);
        activityBuilderMap.put(ActivateChargePointFlowActivity.class, component.activateChargePointFlowActivityBuilderProvider);
        activityBuilderMap.put(BLEConnectionCpFlowActivity.class, component.bleConnectionCpFlowActivityBuilderProvider);
        activityBuilderMap.put(HcAddChargeTokenFlowActivity.class, component.hcAddChargeTokenFlowActivityBuilderProvider);
        activityBuilderMap.put(TransmitFirmwareUpdateFlowActivity.class, component.transmitFirmwareUpdateFlowActivityBuilderProvider);
        activityBuilderMap.put(DownloadFirmwareUpdateFlowActivity.class, component.downloadFirmwareUpdateFlowActivityBuilderProvider);
        activityBuilderMap.put(HcCreateEditScheduleFlowActivity.class, component.hcCreateEditScheduleFlowActivityBuilderProvider);
        activityBuilderMap.put(HcResetChargerFlowActivity.class, component.hcResetChargerFlowActivityBuilderProvider);
        activityBuilderMap.put(RalraRenFlowActivity.class, component.ralraRenFlowActivityBuilderProvider);
        activityBuilderMap.put(MainActivity.class, component.mainActivityBuilderProvider);
        activityBuilderMap.put(CompactSessionHistoryActivity.class, component.compactSessionHistoryActivityBuilderProvider);
        // From here on, activityBuilder lookups succeed for these 38 classes and throw for any
        // other.
        this.activityBuilders = activityBuilderMap.build();
        // ImmutableMap.of takes alternating key and value arguments, here four service pairs. A
        // repeated key would throw IllegalArgumentException.
        serviceBuilders = ImmutableMap.of(ExtendSubscriptionService.class, component.extendSubscriptionServiceBuilderProvider,
                NavigateService.class, component.navigateServiceBuilderProvider,
                PushNotificationMessagingService.class, component.pushNotificationMessagingServiceBuilderProvider,
                StopFollowingService.class, component.stopFollowingServiceBuilderProvider);
        // Three receiver pairs, built the same way and under the same duplicate-key rule as the
        // service map.
        receiverBuilders = ImmutableMap.of(ActivationCardReceiver.class, component.activationCardReceiverBuilderProvider,
                SubscriptionReceiver.class, component.subscriptionReceiverBuilderProvider,
                BluetoothStateReceiver.class, component.bluetoothStateReceiverBuilderProvider);
        // Legacy and current preferences are combined into one PreferenceStores. The migration
        // below reads its appPrefs and writes its userPrefs.
        SharedPreferences legacyPreferences = component.legacyPreferencesProvider.get();
        SharedPreferences preferences = component.preferencesProvider.get();
        PreferenceStores preferenceStores = new PreferenceStores(legacyPreferences, preferences);
        SessionRepository sessionRepository = component.sessionRepositoryProvider.get();
        // Fetched again from the same graph entry as preferences above; whether both calls yield
        // the same instance depends on that entry's scoping.
        SharedPreferences sessionPreferences = component.preferencesProvider.get();
        Gson gson = component.gsonProvider.get();
        // Bundles the repository, the preferences and Gson, so the session handover below can
        // decode the stored JSON and save the result.
        SessionStores sessionStores = new SessionStores(sessionRepository, sessionPreferences, gson);
        // Must be assigned before the migration, which reads both of its halves.
        this.sessionStore = new EndpointPair(preferenceStores, sessionStores);
        // The image pipeline config and the logger are taken here because Fresco and the Rx
        // handler, set up further down, use them.
        imagePipelineConfig = component.imagePipelineConfigProvider.get();
        errorReporter = component.loggerProvider.get();
        EndpointPair sessionStore = this.sessionStore;
        // Move the stored token and session to the current preferences
        PreferenceStores stores = sessionStore.first;
        // A null from getString means the key is absent, and nothing is copied. After copying, the
        // key is removed from appPrefs, so this step does nothing on every later start. Example: a
        // token stored only in appPrefs ends up only in userPrefs after the first launch.
        String token = stores.appPrefs.getString("com.brinobex.businessapp.key.token", null);
        if (token != null) {
            CommonExtensionsKt.put(stores.userPrefs, "com.brinobex.businessapp.key.token", token);
            CommonExtensionsKt.remove(stores.appPrefs, "com.brinobex.businessapp.key.token");
        }
        // The session value moves under the same rule as the token: copied only when present, then
        // removed from appPrefs.
        String session = stores.appPrefs.getString("com.brinobex.businessapp.key.session", null);
        if (session != null) {
            CommonExtensionsKt.put(stores.userPrefs, "com.brinobex.businessapp.key.session", session);
            CommonExtensionsKt.remove(stores.appPrefs, "com.brinobex.businessapp.key.session");
        }
        // Hand a stored session over to the session repository
        SessionStores sessions = sessionStore.second;
        // contains is checked first, so the key is removed below even when its stored value is
        // null or fails to parse.
        if (sessions.userPrefs.contains("com.brinobex.businessapp.key.session")) {
            Gson sessionGson = sessions.gson;
            String json = sessions.userPrefs.getString("com.brinobex.businessapp.key.session", null);
            Object parsed;
            if (json != null) {
                // Malformed JSON is caught and treated as no session instead of aborting onCreate.
                // Only JsonSyntaxException is caught here.
                try {
                    parsed = sessionGson.fromJson(json, SessionLocalEntity.class);
                } catch (JsonSyntaxException syntaxException) {
                    parsed = null;
                }
            } else {
                parsed = null;
            }
            SessionLocalEntity entity = (SessionLocalEntity) parsed;
            // Only the id of a parsed session reaches the repository, wrapped in SessionId; the
            // rest of the entity is discarded.
            if (entity != null) {
                SessionRepository repository = sessions.currentSessionStore;
                String id = entity.getId();
                repository.saveSession(new SessionId(id));
            }
            // The key is removed whether or not parsing succeeded. An unreadable session is
            // therefore dropped instead of retried on the next start, and a successful handover
            // happens once.
            CommonExtensionsKt.remove(sessions.userPrefs, "com.brinobex.businessapp.key.session");
        }
        // Image pipeline setup
        ImagePipelineConfig config = imagePipelineConfig;
        // With no injected config Fresco builds a default one from the application context.
        Fresco.initialize(getApplicationContext(), config);
        // Time zone data setup
        JodaTimeAndroid.init(this);
        // Global Rx error handler: unsupported operations crash the app, everything else is reported
        RxJavaPlugins.setErrorHandler(new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable error = (Throwable) o;
                // RxJava 2 sends errors that no subscriber can receive to this handler, usually
                // wrapped, for example in UndeliverableException. That is why the cause is
                // examined instead of the error itself.
                Throwable cause = error.getCause();
                // Only the cause is tested: an UnsupportedOperationException that arrives
                // unwrapped has no such cause and is logged instead of crashing the app. This
                // pairs with the builder lookups above, which throw that type for unregistered
                // classes.
                if (cause != null && cause instanceof UnsupportedOperationException) {
                    Thread thread = Thread.currentThread();
                    // Passing the cause to the current thread's uncaught exception handler makes
                    // it behave like an uncaught crash on that thread.
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, cause);
                } else {
                    // Everything else, including errors that have no cause, is only logged, and
                    // the app keeps running.
                    BusinessApplication.this.errorReporter.error(error);
                }
            }
        });
    }
}
