/*
 * BaseApiException subtype built only from a message, with no constructor that takes a cause.
 */
package app.backend.errors;

public final class ValidationException extends BaseApiException {
    public ValidationException(String message) {
        super(message);
    }
}
