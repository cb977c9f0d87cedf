/*
 * Called with the permission result, it acts only when permission is granted and the view model's
 * my-location flag is still off. It then calls the view and sets the flag, so later grants do
 * nothing and a denial changes nothing.
 */
package com.brinobex.presentation.viewmodel

import app.business.details.MapViewModel
import app.presentation.ToggleView

/**
 * Turns the map's my-location layer on once the location permission is granted. The map view's
 * setLoading is the call that reaches the map's my-location switch.
 */
internal class MyLocationEnabler(
    private val mapViewModel: MapViewModel,
    private val mapView: ToggleView
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        val myLocationState = mapViewModel.myLocationState
        if (granted && !myLocationState.visible) {
            mapView.setLoading(true)
            myLocationState.visible = true
        }
    }
}
