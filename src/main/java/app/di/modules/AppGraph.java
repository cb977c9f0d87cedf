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

import java.util.Objects;

/**
 * Builds the app-wide singletons once at startup. Several are also published into
 * CommonExtensionsKt statics, and the factories in this package return these same instances.
 */
public class AppGraph {
    public final Application application;
    public final ErrorFactory tracker;
    public final Logger store;
    public final ILogger logger;
    public final ResponseState platform;
    public final RequesterApp requester;
    public final g.i.a.c.a.a.b tokenProvider;

    public AppGraph(Application app, boolean isRelease, boolean platform) {
        Context context = app;
        application = app;
        g.i.e.c.e(app);
        g.i.e.c firebaseApp = g.i.e.c.b();
        firebaseApp.a();
        g.i.e.i.d crashlytics = firebaseApp.d_4.a(g.i.e.i.d.class);
        // Fails at construction if the Crashlytics component is absent, because the release
        // reporter below needs it.
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");

        // Other code checks this flag before debug logging, so it is set first.
        StrictFlags.enabled = !isRelease;

        tracker = new ExceptionFactory();
        CommonExtensionsKt.remoteConfig = tracker;

        logger = new ErrorLogger();
        CommonExtensionsKt.logger = logger;

        // Release builds report errors through Crashlytics, and other builds only log them.
        if (isRelease) {
            store = new CrashlyticsErrorReporter(crashlytics, logger);
        } else {
            store = new LoggingErrorReporter(logger);
        }
        CommonExtensionsKt.appPrefs = store;

        // The ResponseState chosen here decides which endpoint set EnvironmentModule returns.
        if (platform) {
            this.platform = ResponseState.LoadedResponse.INSTANCE;
        } else {
            this.platform = ResponseState.EmptyResponse.INSTANCE;
        }

        requester = GetAppRequester.INSTANCE.getAppRequester(app);

        // Lazily creates the shared component once, guarded by its class lock
        g.i.a.c.a.a.u component;
        synchronized (g.i.a.c.a.a.t.class) {
            // Only the first graph creates the shared instance, and later graphs reuse it.
            if (g.i.a.c.a.a.t.a == null) {
                // Falls back to the Application itself when getApplicationContext returns null.
                Context applicationContext = app.getApplicationContext();
                g.i.a.c.a.a.h module = new g.i.a.c.a.a.h(applicationContext != null
                        ? applicationContext : context);
                g.i.a.b.f.l.g(module, g.i.a.c.a.a.h.class);
                g.i.a.c.a.a.t.a = new g.i.a.c.a.a.u(module);
            }
            component = g.i.a.c.a.a.t.a;
        }
        tokenProvider = component.f.a();
    }
}
