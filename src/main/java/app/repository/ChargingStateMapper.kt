/*
 * Maps one charge point status string to a FlowState, always wrapped in Maybe.just so the Maybe is
 * never empty. Preparing and Available share Begun, and Charging and Finishing share Resumed.
 * Matching is exact and case-sensitive, so "charging" becomes UnknownValue("charging"). A missing
 * status gives Keyed.Known.
 */
package app.repository

import app.chargepoint.usecase.Flow.FlowState
import app.optional.Required
import io.reactivex.Maybe
import io.reactivex.functions.Function

object ChargingStateMapper : Function<Required<String>, Maybe<FlowState>> {
    override fun apply(
        chargePointState: Required<String>
    ): Maybe<FlowState> = when (chargePointState) {
        is Required.Present -> when (chargePointState.value) {
            "Preparing" -> FlowState.Running.Begun
            "Available" -> FlowState.Running.Begun
            "Charging" -> FlowState.Running.Paused.Resumed
            "Finishing" -> FlowState.Running.Paused.Resumed
            "Unavailable" -> FlowState.Running.Stopped.Halted
            "SuspendedEVSE" -> FlowState.Running.Stopped.Finishing.Succeeded
            "SuspendedEV" -> FlowState.Running.Stopped.Finishing.Abandoned
            else -> FlowState.Keyed.UnknownValue(chargePointState.value)
        }
        is Required.Missing -> FlowState.Keyed.Known
    }.let { chargingState ->
        Maybe.just(chargingState)
    }
}
