/*
 * A Predicate for a stream of pushed session ids that compares them by equals. A null id fails the
 * parameter check and throws instead of giving false.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes only pushed session ids equal to the session id given at creation.
 */
public final class PushedSessionFilter<T> implements Predicate<SessionId> {
   public final SessionId id;

   public PushedSessionFilter(SessionId id) {
      this.id = id;
   }

   @Override
   public final boolean test(SessionId it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Intrinsics.areEqual(it, this.id);
   }
}
