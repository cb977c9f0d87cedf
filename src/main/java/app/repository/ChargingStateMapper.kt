package app.repository

import app.chargepoint.usecase.ChargingState
import app.optional.Required
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Maps OCPP connector status strings to charging states; both "Preparing" and "Available" mean
 * Available, and both "Charging" and "Finishing" mean Started.
 */
object ChargingStateMapper : Function<Required<String>, Maybe<ChargingState.Result>> {
    override fun apply(
        chargePointState: Required<String>
    ): Maybe<ChargingState.Result> = when (chargePointState) {
        is Required.Some -> when (chargePointState.value) {
            "Preparing" -> ChargingState.Result.State.Available
            "Available" -> ChargingState.Result.State.Available
            "Charging" -> ChargingState.Result.State.Charging.Started
            "Finishing" -> ChargingState.Result.State.Charging.Started
            "Unavailable" -> ChargingState.Result.State.Error.Unavailable
            "SuspendedEVSE" -> ChargingState.Result.State.Error.Suspend.ByChargingPoint
            "SuspendedEV" -> ChargingState.Result.State.Error.Suspend.NoRequestPower
            else -> ChargingState.Result.UnknownState.UnknownValue(chargePointState.value)
        }
        is Required.None -> ChargingState.Result.UnknownState.FailedToRead
    }.let { chargingState ->
        Maybe.just(chargingState)
    }
}
