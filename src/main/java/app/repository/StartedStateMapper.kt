/*
 * Ignores its input and always answers the single Idle result, so every value passed through
 * becomes Idle.
 */
package app.repository

import app.repository.ActiveSessionRepositoryImpl.ChargingStateResult
import io.reactivex.functions.Function

/**
 * The charger accepted the start request: Idle, which ConnectorTypeMapper reports as Verified.
 */
object StartedStateMapper : Function<Any, ChargingStateResult> {
    override fun apply(value: Any): ChargingStateResult =
        ChargingStateResult.ChargingResult.Idle
}
