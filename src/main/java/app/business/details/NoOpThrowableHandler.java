package app.business.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared error callback that drops every error it gets; use it only where a failure needs no
 * handling at all.
 */
public final class NoOpThrowableHandler extends x1.m.b.j<Unit> implements Function1<Throwable, Unit> {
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
