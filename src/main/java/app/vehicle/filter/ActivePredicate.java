/*
 * Stateless RxJava predicate, shared through one static instance, that lets a filter result pass
 * only when its fromView flag is false, so results coming from the view are dropped.
 */
package app.vehicle.filter;

import app.vehicle.filter.ListPresenter.FilterResult;
import io.reactivex.functions.Predicate;

public final class ActivePredicate<T> implements Predicate {
   public static final ActivePredicate INSTANCE = new ActivePredicate();

   private boolean isActive(FilterResult result) {
      boolean active;
      if (!result.fromView) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   @Override
   public boolean test(Object o) {
      return this.isActive((FilterResult)o);
   }
}
