/*
 * Stateless predicate that passes only entries whose location is a ChargePointState.Detailed; a
 * null location fails the instanceof test.
 */
package app.session;

import app.charging.session.ChargePointState;
import app.charging.session.LocationEntityByEvse;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class IsCardPredicate<T> implements Predicate<LocationEntityByEvse> {
   public static final IsCardPredicate INSTANCE = new IsCardPredicate<>();

   @Override
   public final boolean test(LocationEntityByEvse it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.location instanceof ChargePointState.Detailed;
   }
}
