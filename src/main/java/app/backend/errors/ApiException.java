/*
 * Final concrete BaseApiException built from either a message or a wrapped cause.
 */
package app.backend.errors;

public final class ApiException extends BaseApiException {
    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
