/*
 * Reports purely by forwarding to the injected ILogger under the tag "ErrorReporter". Messages go
 * out at verbose, and throwables through errorWithThrowable with the text "report". StrictFlags is
 * not checked.
 */
package app.error2;

import app.load.response.Logger;

import com.brinobex.dev.ILogger;

import x1.m.b.i;

public final class LoggingErrorReporter implements Logger {
    public final ILogger logger;
    public final String tag = "ErrorReporter";

    public LoggingErrorReporter(ILogger iLogger) {
        i.d(iLogger, "logger");
        this.logger = iLogger;
    }

    @Override // app.load.response.Logger
    public void info(String message) {
        i.d(message, "message");
        this.logger.verbose(this.tag, message);
    }

    @Override // app.load.response.Logger
    public void error(Throwable throwable) {
        i.d(throwable, "throwable");
        this.logger.errorWithThrowable(this.tag, "report", throwable);
    }
}
