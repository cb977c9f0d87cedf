package app.repository

import app.repository.ActiveSessionRepositoryImpl.ChargingStateResult
import io.reactivex.functions.Function

/**
 * The charger rejected the start request or reported an error: it stays idle.
 */
object ReservedStateMapper : Function<Any, ChargingStateResult> {
    override fun apply(value: Any): ChargingStateResult = ChargingStateResult.ChargingResult.Idle
}
