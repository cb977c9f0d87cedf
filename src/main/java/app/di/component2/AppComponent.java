package app.di.component2;

import android.app.Application;
import android.content.SharedPreferences;

import app.charging.repository.SessionRepository;
import app.di.component.SimpleBuilder;
import app.load.response.Logger;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.gson.Gson;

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
