/*
 * AppException subtype with no members; catching code can recognize it only by its type.
 */
package app.backend.errors;

import app.error.AppException;

public final class UnknownException extends AppException {
}
