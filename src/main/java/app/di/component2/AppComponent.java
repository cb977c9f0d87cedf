package app.di.component2;

import android.app.Application;
import android.content.SharedPreferences;

import app.charging.repository.SessionRepository;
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
}
