/*
 * GenericException subtype with no members, told apart from other errors only by its type.
 */
package app.backend.errors;

import app.error.GenericException;

public final class ParseException extends GenericException {
}
