/*
 * A stateless predicate: a location is dropped only when both coordinates are exactly zero. A
 * point on the equator alone, or on the prime meridian alone, still passes.
 */
package com.brinobex.presentation.viewmodel

import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.Predicate

/**
 * Drops a device location at 0,0, which a location source reports while it has no fix, so the map
 * is not centred there.
 */
object DeviceLocationFilter : Predicate<LatLng> {
    override fun test(location: LatLng): Boolean = location.latitude != 0.0 || location.longitude != 0.0
}
