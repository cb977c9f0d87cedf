/*
 * Casts the state to its selected form and returns that selection's location marker. Any other
 * state throws ClassCastException here, so this mapper depends on the filter running ahead of it.
 */
package com.brinobex.presentation.viewmodel

import app.business.details.MapViewModel
import app.charging.model.LocationMarker
import io.reactivex.functions.Function

/**
 * The marker of the restored selection, passed by [InitialLocationFilter], goes in ahead of the
 * marker clicks, so the selection, its detail and its route come back. The view model argument is
 * not read.
 */
internal class InitialCenterMapper(private val mapViewModel: MapViewModel) :
    Function<MapViewModel.SelectionState, LocationMarker> {
    override fun apply(selection: MapViewModel.SelectionState): LocationMarker =
        (selection as MapViewModel.SelectionState.Selected).location
}
