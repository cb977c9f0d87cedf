package com.brinobex.dev;

import io.reactivex.Notification;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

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
    Consumer<Throwable> errorStream(String res, String localisedErrorMessage);

    void warnWithThrowable(String message, String message2, Throwable throwable);

    void formatWarn(String message, String message2, Object... args);

    /**
     * One plain message at debug level.
     */
    default void log(String tag, String message) {
        debug(tag, message);
    }

    /**
     * Short form of a debug line; format arguments, when given, fill the message.
     */
    default void d(String tag, String message, Object... args) {
        if (args.length == 0) {
            debug(tag, message);
        } else {
            formatDebug(tag, message, args);
        }
    }

    /**
     * Short form of an error line with the throwable that caused it.
     */
    default void error(String tag, String message, Throwable throwable) {
        errorWithThrowable(tag, message, throwable);
    }

    /**
     * A sink that logs each throwable it is handed, named after the call that failed.
     */
    default Consumer<Throwable> logError(String tag, String where) {
        return errorStream(tag, where);
    }

    /**
     * Passes the stream on unchanged and logs each of its events (item, error, completion)
     * under the name of the call that built it.
     */
    default <T> ObservableTransformer<T, T> logStream(final String tag, final String where) {
        return upstream -> upstream.doOnEach((Notification<T> event) -> debug(tag, where + " " + event));
    }
}
