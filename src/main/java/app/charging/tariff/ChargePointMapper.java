/*
 * Function from a LocatedItem to the map marker built for it; LatLngPointMapper implements it.
 */
package app.charging.tariff;

import app.charging.session.LocatedItem;
import app.charging.model.BaseLocationMarker;

import kotlin.jvm.functions.Function1;

public interface ChargePointMapper extends Function1<LocatedItem, BaseLocationMarker> {
}
