/*
 * Charge state is Unknown, Idle, or Present, which carries a charge point id, a duration and an
 * active flag.
 */
package app.chargepoint.state

sealed class ChargeState {
    object Unknown : ChargeState()
    object Idle : ChargeState()
    data class Present(val chargePointId: Long, val durationMillis: Long, val isActive: Boolean) : ChargeState()
}
