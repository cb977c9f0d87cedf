/*
 * Open AppException subclass for API errors that forwards a message or a cause to the superclass.
 */
package app.backend.errors;

import app.error.AppException;

public class BaseApiException extends AppException {
    public BaseApiException(String message) {
        super(message);
    }

    public BaseApiException(Throwable cause) {
        super(cause);
    }
}
