/*
 * Shared stateless Rx predicate that passes only markers that are not LocationMarker instances. It
 * is the complement of MapSearchEventFilter, so every marker goes to exactly one of the two.
 */
package app.business.details;

import app.charging.model.BaseLocationMarker;
import app.charging.model.LocationMarker;
import io.reactivex.functions.Predicate;

public final class NonMapSearchEventFilter<T> implements Predicate {
   public static final NonMapSearchEventFilter INSTANCE = new NonMapSearchEventFilter<>();

   @Override
   public boolean test(Object value) {
      BaseLocationMarker marker = (BaseLocationMarker)value;
      x1.m.b.i.d(marker, "it");
      return !(marker instanceof LocationMarker);
   }
}
