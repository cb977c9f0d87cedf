/*
 * Optional RfId: Present wraps the identifier, MaybeSlotAbsent marks none available.
 */
package app.common.state

sealed class MaybeSlot {
    object MaybeSlotAbsent : MaybeSlot()
    data class Present(val value: RfId) : MaybeSlot()
}
