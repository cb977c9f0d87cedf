/*
 * An Rx predicate that reads the view model's minimum zoom again on every test, so a changed
 * minimum applies from the next camera move. A zoom equal to the minimum passes.
 */
package com.brinobex.presentation.viewmodel

import app.business.details.MapViewModel
import app.map.bounds.BoundsChanged
import io.reactivex.functions.Predicate

/**
 * Lets a camera change ask for markers only when the map is zoomed in at least to the view
 * model's minimum zoom.
 */
internal class CameraChangeFilter(private val mapViewModel: MapViewModel) : Predicate<BoundsChanged> {
    override fun test(change: BoundsChanged): Boolean = change.zoom >= mapViewModel.minZoom
}
