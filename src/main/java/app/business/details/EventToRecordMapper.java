package app.business.details;

import app.charging.model.BaseLocationMarker;
import app.charging.model.LocationMarker;

/**
 * The cast throws ClassCastException unless MapSearchEventFilter runs upstream.
 */
public final class EventToRecordMapper<T, R> implements v1.c.h0.k {
   public static final EventToRecordMapper INSTANCE = new EventToRecordMapper<>();

   @Override
   public Object apply(Object value) {
      BaseLocationMarker marker = (BaseLocationMarker)value;
      x1.m.b.i.d(marker, "it");
      return (LocationMarker)marker;
   }
}
