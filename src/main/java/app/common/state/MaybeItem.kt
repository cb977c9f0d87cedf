/*
 * Optional ChargeToken: Present wraps the token, MaybeItemAbsent means none.
 */
package app.common.state

sealed class MaybeItem {
    object MaybeItemAbsent : MaybeItem()
    data class Present(val value: ChargeToken) : MaybeItem()
}
