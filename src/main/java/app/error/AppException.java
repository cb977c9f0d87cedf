/*
 * Abstract unchecked base for the app's exceptions, built with no argument, with a message or with
 * a cause.
 */
package app.error;

import x1.m.b.i;

public abstract class AppException extends RuntimeException {
   public AppException() {
   }

   public AppException(String message) {
      super(message);
      i.d(message, "message");
   }

   public AppException(Throwable cause) {
      super(cause);
      i.d(cause, "cause");
   }
}
