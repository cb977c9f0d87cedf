/*
 * Card picker state: loading, empty, or present chargers with an optional selected position.
 */
package app.charging.model

import app.charging.session.ChargerState

sealed class CardSelection {
    data class LanleVia(val cards: List<ChargerState.Present>, val selectedPosition: Int?) : CardSelection()

    object Empty : CardSelection()

    object Loading : CardSelection()
}
