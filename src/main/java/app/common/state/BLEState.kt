/*
 * Two-case sealed state in which each case is a single shared object.
 */
package app.common.state

/**
 * Whether the phone's Bluetooth adapter is on, as the state broadcasts report it.
 */
sealed class BLEState {
    object Enabled : BLEState()
    object Disabled : BLEState()
}
