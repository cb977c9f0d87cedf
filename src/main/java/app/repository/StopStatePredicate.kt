/*
 * Of all StopTransactionState values exactly two pass, so a stream filtered by this predicate
 * waits for a final answer.
 */
package app.repository

import app.ble.uuid.CharacteristicNames.ChargingControlService.StopTransactionState
import io.reactivex.functions.Predicate

/**
 * Lets only the charger's final answers to a stop request through (accepted or rejected); idle and
 * the pending request are dropped.
 */
object StopStatePredicate : Predicate<StopTransactionState> {
    override fun test(state: StopTransactionState): Boolean =
        state == StopTransactionState.STOP_ACCEPTED || state == StopTransactionState.STOP_REJECTED
}
