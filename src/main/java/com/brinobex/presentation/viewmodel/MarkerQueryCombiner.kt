/*
 * A stateless combiner that passes the camera change and the filter through unchanged and ignores
 * the value of the refresh request. It stamps the triple with the wall-clock time in milliseconds
 * at the moment it combines.
 */
package com.brinobex.presentation.viewmodel

import app.map.bounds.BoundsChanged
import app.vehicle.VehicleFilter
import com.brinobex.domain.map.RefreshRequest
import io.reactivex.functions.Function3

/**
 * Builds the marker query from the camera, the filter and a refresh request. The query carries the
 * time it was made, which the marker search passes on as its timestamp.
 */
object MarkerQueryCombiner :
    Function3<BoundsChanged, VehicleFilter, RefreshRequest, Triple<BoundsChanged, VehicleFilter, Long>> {
    override fun apply(bounds: BoundsChanged, filter: VehicleFilter, request: RefreshRequest): Triple<BoundsChanged, VehicleFilter, Long> =
        Triple(bounds, filter, System.currentTimeMillis())
}
