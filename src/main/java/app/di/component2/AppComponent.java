package app.di.component2;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import app.charging.repository.SessionRepository;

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

import okhttp3.OkHttpClient;

/**
 * The application's dependency graph: the app-wide providers that the Application reads at
 * start-up and that the screens' components are built from. DaggerAppComponent builds it.
 */
public abstract class AppComponent {

    public Provider<Application> applicationProvider;
    /** The plain preference file named after the package, where older versions kept token and session. */
    public Provider<SharedPreferences> legacyPreferencesProvider;
    /** The user preference file that token, session and settings live in now. */
    public Provider<SharedPreferences> preferencesProvider;
    public Provider<SessionRepository> sessionRepositoryProvider;
    public Provider<Gson> gsonProvider;
    public Provider<ImagePipelineConfig> imagePipelineConfigProvider;
    public Provider<OkHttpClient> httpClientProvider;
    public Provider<Logger> loggerProvider;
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
    /** One provider per view model class, for the screens' MapViewModelFactory. */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders;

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
    public w1.a.a<SimpleBuilder> bluetoothStateReceiverBuilderProvider;

    /**
     * The filters screen's subcomponent: holds the builder of the injector that fills
     * FiltersActivity, and builds a new injector on each call. The component handed to the screen
     * extends Impl and implements ContactComponent.
     */
    public interface FiltersSubcomponent {

        class Impl implements FiltersSubcomponent {
            public final SimpleBuilder<?> injectorBuilder;

            public Impl(SimpleBuilder<?> injectorBuilder) {
                this.injectorBuilder = injectorBuilder;
            }

            public SimpleBuilder<?> getSubcomponent() {
                return injectorBuilder;
            }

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

        interface ScheduleSubcomponentFactory {
            Object create();
        }
    }
}
