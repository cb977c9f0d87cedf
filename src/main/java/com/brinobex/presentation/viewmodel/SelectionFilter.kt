/*
 * A stateless predicate that passes only a selected state. The position mapper's cast depends on
 * this check.
 */
package com.brinobex.presentation.viewmodel

import app.business.details.MapViewModel
import io.reactivex.functions.Predicate

/**
 * Passes only a selected location, so no route is loaded for an empty selection.
 */
internal object SelectionFilter : Predicate<MapViewModel.SelectionState> {
    override fun test(selection: MapViewModel.SelectionState): Boolean =
        selection is MapViewModel.SelectionState.Selected
}
