/*
 * Two singleton states, Leading and Trailing; being sealed, a when over them needs no else.
 */
package app.ui.animation

sealed class ChargingState {
    object Leading: ChargingState()
    object Trailing: ChargingState()
}
