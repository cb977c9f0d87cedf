/*
 * A non-final, message-less AppException subclass that other exceptions can extend.
 */
package app.error;

public class GenericException extends AppException {
}
