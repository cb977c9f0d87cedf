/*
 * Contract for building exceptions from a format string and arguments, optionally wrapping a
 * cause.
 */
package app.load.response;

public interface ErrorFactory {

    Exception exception(final Throwable throwable, String format, Object... args);

    UnsupportedOperationException unsupported(final String format, Object... args);
}
