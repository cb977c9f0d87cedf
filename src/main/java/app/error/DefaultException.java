/*
 * Offers a shared INSTANCE of a message-less AppException subclass.
 */
package app.error;

public final class DefaultException extends AppException {
   public static final DefaultException INSTANCE = new DefaultException();
}
