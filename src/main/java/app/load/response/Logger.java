/*
 * Contract for reporting throwables as errors and plain strings as informational messages.
 */
package app.load.response;

public interface Logger {

    void error(final Throwable value);

    void info(final String value);
}
