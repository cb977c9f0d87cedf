package app.repository

import app.repository.ActiveSessionRepositoryImpl.ChargingStateResult
import io.reactivex.functions.Function

/**
 * The charger accepted the start request: whatever the state read gave, the session is charging.
 */
object StartedStateMapper : Function<Any, ChargingStateResult> {
    override fun apply(value: Any): ChargingStateResult =
        ChargingStateResult.ChargingResult.UnknownValueResult.Charging
}
