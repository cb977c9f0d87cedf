/*
 * Error built from a caller's message alone, with no cause attached.
 */
package app.backend.errors;

/**
 * The backend could not be reached (unknown host, refused connection, timeout, broken socket); the
 * message names the transport error.
 */
public final class NetworkException extends BaseApiException {
    public NetworkException(String message) {
        super(message);
    }
}
