/*
 * A plain cast with no check of its own: a marker that is not a LocationMarker throws
 * ClassCastException here, so the click filter must run first.
 */
package com.brinobex.presentation.viewmodel

import app.charging.model.BaseLocationMarker
import app.charging.model.LocationMarker
import io.reactivex.functions.Function

/**
 * Narrows a clicked marker, already passed by [MarkerClickFilter], to a location marker.
 */
object MarkerClickMapper : Function<BaseLocationMarker, LocationMarker> {
    override fun apply(marker: BaseLocationMarker): LocationMarker = marker as LocationMarker
}
