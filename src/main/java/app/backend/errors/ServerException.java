/*
 * Error with two constructors: one takes only text, the other wraps the failure that caused it.
 */
package app.backend.errors;

/**
 * The backend failed on its side: a 5xx reply (carrying the HttpException) or a failed TLS
 * handshake (carrying its description).
 */
public final class ServerException extends BaseApiException {
    public ServerException(String message) {
        super(message);
    }

    public ServerException(Throwable cause) {
        super(cause);
    }
}
