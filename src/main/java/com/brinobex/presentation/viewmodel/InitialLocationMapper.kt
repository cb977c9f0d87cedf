/*
 * Ignores the location value and returns the view model's selection as it stands when each
 * location arrives. Every location emission therefore yields the current selection again.
 */
package com.brinobex.presentation.viewmodel

import app.business.details.MapViewModel
import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.Function

/**
 * Once the device location is known, the selection the shared view model still holds (from before
 * the map was recreated) is taken up again.
 */
internal class InitialLocationMapper(private val mapViewModel: MapViewModel) :
    Function<LatLng, MapViewModel.SelectionState> {
    override fun apply(location: LatLng): MapViewModel.SelectionState = mapViewModel.selection
}
