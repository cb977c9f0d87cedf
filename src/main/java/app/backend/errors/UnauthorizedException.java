/*
 * Error with a fixed message and no cause, raised when authentication is missing.
 */
package app.backend.errors;

/**
 * The backend answered 401: the request carried no valid access token.
 */
public final class UnauthorizedException extends BaseApiException {
    public UnauthorizedException() {
        super("HTTP 401 Unauthorized");
    }
}
