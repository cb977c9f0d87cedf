/*
 * Sets up application-wide services once, in its constructor, and keeps them in final fields that
 * the factories in this package return. The constructor also writes StrictFlags.enabled and three
 * static fields in CommonExtensionsKt. Code that reads those globals therefore sees this graph's
 * objects only after the graph is built.
 */
package app.di.modules;

import android.app.Application;
import android.content.Context;

import app.error2.CrashlyticsErrorReporter;
import app.error2.ErrorLogger;
import app.error2.ExceptionFactory;
import app.error2.LoggingErrorReporter;
import app.ext.common.CommonExtensionsKt;
import app.load.response.ErrorFactory;
import app.load.response.Logger;
import app.load.response.ResponseState;
import app.load.response.StrictFlags;

import com.brinobex.data.backend.request.GetAppRequester;
import com.brinobex.data.backend.request.RequesterApp;
import com.brinobex.dev.ILogger;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.Objects;

public class AppGraph {
    public final Application application;
    public final ErrorFactory tracker;
    public final Logger store;
    public final ILogger logger;
    public final ResponseState platform;
    public final RequesterApp requester;
    public final AppUpdateManager tokenProvider;

    public AppGraph(Application app, boolean isRelease, boolean platform) {
        Context context = app;
        application = app;
        // Crashlytics is fetched after initializeApp, since FirebaseCrashlytics.getInstance()
        // relies on the default FirebaseApp existing.
        FirebaseApp.initializeApp(app);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");

        StrictFlags.enabled = !isRelease;

        tracker = new ExceptionFactory();
        CommonExtensionsKt.remoteConfig = tracker;

        // logger is created before store because both error reporters below are built around it.
        logger = new ErrorLogger();
        CommonExtensionsKt.logger = logger;

        if (isRelease) {
            store = new CrashlyticsErrorReporter(crashlytics, logger);
        } else {
            store = new LoggingErrorReporter(logger);
        }
        CommonExtensionsKt.appPrefs = store;

        // The constructor's platform flag becomes a ResponseState. True gives LoadedResponse,
        // which EnvironmentModule maps to the Environments constants; false gives EmptyResponse,
        // which it maps to the ApiConfig endpoints.
        if (platform) {
            this.platform = ResponseState.LoadedResponse.INSTANCE;
        } else {
            this.platform = ResponseState.EmptyResponse.INSTANCE;
        }

        requester = GetAppRequester.INSTANCE.getAppRequester(app);

        tokenProvider = AppUpdateManagerFactory.create(app);
    }
}
