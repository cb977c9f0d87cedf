/*
 * Predicate that keeps entries whose id equals the evse of the pulled result; pulled must be a
 * SessionResult.Found, or test throws ClassCastException.
 */
package app.session;

import app.charging.session.LocationEntityByEvse;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class SessionIdPredicate<T> implements Predicate<LocationEntityByEvse> {
   public final SessionResult pulled;

   public SessionIdPredicate(SessionResult pulled) {
      super();
      this.pulled = pulled;
   }

   @Override
   public final boolean test(LocationEntityByEvse it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Intrinsics.areEqual(it.id, ((SessionResult.Found) pulled).evse);
   }
}
