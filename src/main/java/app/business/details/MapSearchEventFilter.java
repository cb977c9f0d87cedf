/*
 * Shared stateless Rx predicate that passes only LocationMarker instances. NonMapSearchEventFilter
 * is its exact complement, so the two together split one marker stream without overlap.
 */
package app.business.details;

import app.charging.model.BaseLocationMarker;
import app.charging.model.LocationMarker;
import io.reactivex.functions.Predicate;

public final class MapSearchEventFilter<T> implements Predicate {
   public static final MapSearchEventFilter INSTANCE = new MapSearchEventFilter<>();

   @Override
   public boolean test(Object value) {
      BaseLocationMarker marker = (BaseLocationMarker)value;
      x1.m.b.i.d(marker, "it");
      return marker instanceof LocationMarker;
   }
}
