/*
 * Returns the empty selection for every filter without reading the filter. Each filter emission
 * therefore clears the selection, even one equal to the last.
 */
package com.brinobex.presentation.viewmodel

import app.business.details.MapViewModel
import app.vehicle.VehicleFilter
import io.reactivex.functions.Function

/**
 * A changed filter clears the selection, since the selected location may no longer match it.
 */
internal object FilterChangeSelectionMapper : Function<VehicleFilter, MapViewModel.SelectionState> {
    override fun apply(filter: VehicleFilter): MapViewModel.SelectionState = MapViewModel.SelectionState.None
}
