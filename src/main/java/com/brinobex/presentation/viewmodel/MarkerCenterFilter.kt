/*
 * A stateless predicate: it passes a marker only when the marker is a LocationMarker, including
 * any subclass, and drops other base markers.
 */
package com.brinobex.presentation.viewmodel

import app.charging.model.BaseLocationMarker
import app.charging.model.LocationMarker
import io.reactivex.functions.Predicate

/**
 * The camera is centred on a clicked marker only when it is a charge location's marker.
 */
object MarkerCenterFilter : Predicate<BaseLocationMarker> {
    override fun test(marker: BaseLocationMarker): Boolean = marker is LocationMarker
}
