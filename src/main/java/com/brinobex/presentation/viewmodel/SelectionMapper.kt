/*
 * Drops the first element of the pair and returns the second one unchanged.
 */
package com.brinobex.presentation.viewmodel

import app.business.details.MapViewModel
import io.reactivex.functions.Function

/**
 * Takes the current selection out of the (previous, current) pair.
 */
internal object SelectionMapper :
    Function<Pair<MapViewModel.SelectionState, MapViewModel.SelectionState>, MapViewModel.SelectionState> {
    override fun apply(pair: Pair<MapViewModel.SelectionState, MapViewModel.SelectionState>): MapViewModel.SelectionState =
        pair.second
}
