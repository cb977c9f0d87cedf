/*
 * Sends messages and throwables to Firebase Crashlytics. While StrictFlags.enabled is set, it also
 * echoes them to the injected ILogger under the tag "ErrorReporter".
 */
package app.error2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.load.response.Logger;
import app.load.response.StrictFlags;

import com.brinobex.dev.ILogger;


import java.util.Date;
import java.util.Objects;

import x1.m.b.i;

public final class CrashlyticsErrorReporter implements Logger {
    public final FirebaseCrashlytics crashlytics;
    public final ILogger logger;
    public final String tag = "ErrorReporter";

    public CrashlyticsErrorReporter(FirebaseCrashlytics crashlytics, ILogger iLogger) {
        i.d(crashlytics, "crashlytics");
        i.d(iLogger, "logger");
        this.crashlytics = crashlytics;
        this.logger = iLogger;
    }

    @Override // app.load.response.Logger
    public void info(String message) {
        i.d(message, "message");
        // StrictFlags.enabled is read on every call, so a change to the flag applies from the next
        // message on. The Crashlytics log line below is written either way.
        if (StrictFlags.enabled) {
            this.logger.verbose(this.tag, message);
        }
        this.crashlytics.log(message);
    }

    @Override // app.load.response.Logger
    public void error(Throwable throwable) {
        i.d(throwable, "throwable");
        if (StrictFlags.enabled) {
            this.logger.errorWithThrowable(this.tag, "report", throwable);
        }
        // This records a non-fatal exception in Crashlytics. The echo above only adds a local log
        // line.
        this.crashlytics.recordException(throwable);
    }
}
