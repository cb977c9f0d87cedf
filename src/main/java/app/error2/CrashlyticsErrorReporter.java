package app.error2;

import app.load.response.Logger;
import app.load.response.StrictFlags;

import com.brinobex.dev.ILogger;

import g.i.e.i.e.k.h0;

import java.util.Date;
import java.util.Objects;

import x1.m.b.i;

/**
 * Sends reports to Crashlytics and echoes them to the ILogger only when strict flags are on.
 */
public final class CrashlyticsErrorReporter implements Logger {
    public final g.i.e.i.d crashlytics;
    public final ILogger logger;
    public final String tag = "ErrorReporter";

    public CrashlyticsErrorReporter(g.i.e.i.d crashlytics, ILogger iLogger) {
        i.d(crashlytics, "crashlytics");
        i.d(iLogger, "logger");
        this.crashlytics = crashlytics;
        this.logger = iLogger;
    }

    @Override // app.load.response.Logger
    public void info(String message) {
        i.d(message, "message");
        if (StrictFlags.enabled) {
            this.logger.verbose(this.tag, message);
        }
        h0 core = this.crashlytics.a;
        Objects.requireNonNull(core);
        // The log line is stamped with the time elapsed since the Crashlytics core's start
        // timestamp.
        long elapsed = System.currentTimeMillis() - core.d;
        g.i.e.i.e.k.u controller = core.g_4;
        // Queued on the Crashlytics worker, so this call does not wait for the write.
        controller.f_3.b(new g.i.e.i.e.k.m(controller, elapsed, message));
    }

    @Override // app.load.response.Logger
    public void error(Throwable throwable) {
        i.d(throwable, "throwable");
        if (StrictFlags.enabled) {
            this.logger.errorWithThrowable(this.tag, "report", throwable);
        }
        g.i.e.i.d crashlytics = this.crashlytics;
        Objects.requireNonNull(crashlytics);
        g.i.e.i.e.k.u controller = crashlytics.a.g_4;
        // Captured on the calling thread, before the work moves to the worker.
        Thread thread = Thread.currentThread();
        Objects.requireNonNull(controller);
        Date date = new Date();
        // Records the exception on the Crashlytics background worker.
        g.i.e.i.e.k.h worker = controller.f_3;
        g.i.e.i.e.k.n task = new g.i.e.i.e.k.n(controller, date, throwable, thread);
        worker.b(new g.i.e.i.e.k.i(worker, task));
    }
}
