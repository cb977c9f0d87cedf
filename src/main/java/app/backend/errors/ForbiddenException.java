/*
 * Error with a fixed message and no cause, raised for a refused action.
 */
package app.backend.errors;

/**
 * The backend answered 403: the signed-in user may not do this.
 */
public final class ForbiddenException extends BaseApiException {
    public ForbiddenException() {
        super("HTTP 403 Forbidden");
    }
}
