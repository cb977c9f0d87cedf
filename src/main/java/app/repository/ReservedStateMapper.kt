/*
 * Maps any value to one fixed result; the input is never read.
 */
package app.repository

import app.repository.ActiveSessionRepositoryImpl.ChargingStateResult
import io.reactivex.functions.Function

/**
 * The charger rejected the start request or reported an error: Unavailable, which
 * ConnectorTypeMapper reports as Unverified.
 */
object ReservedStateMapper : Function<Any, ChargingStateResult> {
    override fun apply(value: Any): ChargingStateResult =
        ChargingStateResult.ChargingResult.UnknownValueResult.Unavailable
}
