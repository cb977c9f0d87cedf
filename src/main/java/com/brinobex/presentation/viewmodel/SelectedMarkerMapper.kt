/*
 * Casts the state to its selected form and returns the position of that location. Any other state
 * throws ClassCastException, which the filter ahead of this mapper prevents.
 */
package com.brinobex.presentation.viewmodel

import app.business.details.MapViewModel
import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.Function

/**
 * The position of the selected location's marker, passed by [SelectionFilter].
 */
internal object SelectedMarkerMapper : Function<MapViewModel.SelectionState, LatLng> {
    override fun apply(selection: MapViewModel.SelectionState): LatLng =
        (selection as MapViewModel.SelectionState.Selected).location.position
}
