/*
 * Turns a LocatedItem into the matching map marker: its coordinates become a LatLng through the
 * held converter, then the item's subtype picks the marker class. Timed items become a
 * LocationMarker with timestamp, count and enabled flag, Indexed items become a StatusChargePoint
 * with the index as status, and everything else becomes a BasicChargePoint.
 */
package app.charging.tariff;

import com.google.android.gms.maps.model.LatLng;

import app.backend.mapping.CoordinatesToLatLng;
import app.charging.session.LocatedItem;
import app.charging.model.BaseLocationMarker;
import app.charging.model.BasicChargePoint;
import app.charging.model.LocationMarker;
import app.charging.model.StatusChargePoint;

import x1.m.b.i;

public final class LatLngPointMapper implements ChargePointMapper {
  public final CoordinatesToLatLng latLngMapper;

  public LatLngPointMapper(CoordinatesToLatLng latLngMapper) {
    i.d(latLngMapper, "latLngMapper");

    this.latLngMapper = latLngMapper;
  }

  @Override
  public BaseLocationMarker invoke(LocatedItem data) {
    i.d(data, "p1");
    // The converter's result is cast to LatLng, so any other return type fails here with
    // ClassCastException.
    LatLng latLng = (LatLng) latLngMapper.invoke(data.coordinates);
    BaseLocationMarker point;
    if (data instanceof LocatedItem.Timed) {
      LocatedItem.Timed timed = (LocatedItem.Timed) data;
      point =
          new LocationMarker(latLng, timed.timestamp, timed.getCount(), timed.enabled);
    } else if (data instanceof LocatedItem.Indexed) {
      int status = ((LocatedItem.Indexed) data).index;
      point =
          new StatusChargePoint(latLng, status);
    } else {
      // This fallback gives every item a marker, including subtypes with no branch of their own.
      point = new BasicChargePoint(latLng);
    }
    return point;
  }
}
