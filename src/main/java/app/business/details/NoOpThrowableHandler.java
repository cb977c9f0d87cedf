/*
 * Shared error callback that accepts any throwable, does nothing with it and returns Unit. It
 * serves where an error handler is required but no action is wanted.
 */
package app.business.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpThrowableHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
   public static final NoOpThrowableHandler INSTANCE = new NoOpThrowableHandler();

   public NoOpThrowableHandler() {
      super(1);
   }

   @Override
   public Unit invoke(Throwable error) {
      x1.m.b.i.d(error, "it");
      return Unit.INSTANCE;
   }
}
