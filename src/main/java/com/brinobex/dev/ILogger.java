package com.brinobex.dev;

import v1.c.h0.e;

/**
 * Logging contract taking two message strings per call. Overloads differ only by an attached
 * throwable or by format arguments.
 */
public interface ILogger {
    void verbose(String message, String message2);

    void debug(String message, String message2);

    void errorWithThrowable(String message, String message2, Throwable throwable);

    void formatDebug(String message, String message2, Object... args);

    void info(String message, String message2);

    /**
     * Returns a stream-typed sink for throwables instead of logging a single one directly.
     */
    e<Throwable> errorStream(String res, String localisedErrorMessage);

    void warnWithThrowable(String message, String message2, Throwable throwable);

    void formatWarn(String message, String message2, Object... args);
}
