/*
 * Returns the empty selection for every place value, present or absent, without reading it. Each
 * emission of the place stream therefore clears the selection.
 */
package com.brinobex.presentation.viewmodel

import app.business.details.MapViewModel
import app.optional.Optional
import com.brinobex.domain.search.model.Place
import io.reactivex.functions.Function

/**
 * A searched place, chosen or cleared, replaces the selected location: the selection is cleared.
 */
internal object PlaceSelectionMapper : Function<Optional<Place>, MapViewModel.SelectionState> {
    override fun apply(place: Optional<Place>): MapViewModel.SelectionState = MapViewModel.SelectionState.None
}
