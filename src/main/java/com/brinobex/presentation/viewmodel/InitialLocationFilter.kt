/*
 * A stateless predicate that passes a state only when it is of the selected kind. The casting
 * mapper that follows it depends on this check.
 */
package com.brinobex.presentation.viewmodel

import app.business.details.MapViewModel
import io.reactivex.functions.Predicate

/**
 * Only a held selection is restored; with nothing selected the map starts without a selection.
 */
internal object InitialLocationFilter : Predicate<MapViewModel.SelectionState> {
    override fun test(selection: MapViewModel.SelectionState): Boolean =
        selection is MapViewModel.SelectionState.Selected
}
