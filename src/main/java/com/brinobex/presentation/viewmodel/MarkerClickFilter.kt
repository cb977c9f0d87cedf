/*
 * Uses the same instance check as the camera-centring filter. The click mapper casts whatever this
 * filter lets through, so the two checks must stay in step.
 */
package com.brinobex.presentation.viewmodel

import app.charging.model.BaseLocationMarker
import app.charging.model.LocationMarker
import io.reactivex.functions.Predicate

/**
 * Only a charge location's marker can be selected; other markers (a searched place) are not.
 */
object MarkerClickFilter : Predicate<BaseLocationMarker> {
    override fun test(marker: BaseLocationMarker): Boolean = marker is LocationMarker
}
