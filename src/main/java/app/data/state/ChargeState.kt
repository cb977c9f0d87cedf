/*
 * Three singleton charging phases: charging, ready and finished.
 */
package app.data.state

sealed class ChargeState {
    object Charging: ChargeState()
    object Ready: ChargeState()
    object Finished: ChargeState()
}
