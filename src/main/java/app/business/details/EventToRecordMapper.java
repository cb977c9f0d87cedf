/*
 * Shared stateless Rx mapping function that casts each incoming BaseLocationMarker to
 * LocationMarker. Any other marker type throws ClassCastException, so it only suits streams
 * already limited to LocationMarker values.
 */
package app.business.details;

import app.charging.model.BaseLocationMarker;
import app.charging.model.LocationMarker;
import io.reactivex.functions.Function;

public final class EventToRecordMapper<T, R> implements Function {
   public static final EventToRecordMapper INSTANCE = new EventToRecordMapper<>();

   @Override
   public Object apply(Object value) {
      BaseLocationMarker marker = (BaseLocationMarker)value;
      x1.m.b.i.d(marker, "it");
      return (LocationMarker)marker;
   }
}
