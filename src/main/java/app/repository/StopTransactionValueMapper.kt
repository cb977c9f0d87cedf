/*
 * Example: 0 maps to the first declared constant; a negative number or one past the last constant
 * throws ArrayIndexOutOfBoundsException.
 */
package app.repository

import app.ble.uuid.CharacteristicNames.ChargingControlService.StopTransactionState
import io.reactivex.functions.Function

/**
 * Maps the number notified on the remote stop characteristic to its stop transaction state, by
 * ordinal; a number outside the declared range throws.
 */
object StopTransactionValueMapper : Function<Int, StopTransactionState> {
    override fun apply(value: Int): StopTransactionState = StopTransactionState.values()[value]
}
