/*
 * Optional ChargePointAuthenticationToken: Present wraps it, MaybeRefAbsent means none held.
 */
package app.common.state

sealed class MaybeRef {
    object MaybeRefAbsent : MaybeRef()
    data class Present(val value: ChargePointAuthenticationToken) : MaybeRef()
}
