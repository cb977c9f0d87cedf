/*
 * Builds exceptions whose text comes from String.format; for example, "no %s" with "gps" gives "no
 * gps". A format with more specifiers than arguments throws an IllegalFormatException instead.
 */
package app.error2;

import app.load.response.ErrorFactory;

public class ExceptionFactory implements ErrorFactory {

    @Override // app.load.response.ErrorFactory
    public UnsupportedOperationException unsupported(String msg, Object... args) {
        return new UnsupportedOperationException(String.format(msg, args));
    }

    @Override // app.load.response.ErrorFactory
    public Exception exception(Throwable cause, String msgFormat, Object... args) {
        return new Exception(String.format(msgFormat, args), cause);
    }
}
