/*
 * Two charge states with no data: ready to charge or stopped.
 */
package app.charge.result

sealed class ChargeState {
    object Ready: ChargeState()
    object Stopped: ChargeState()
}
