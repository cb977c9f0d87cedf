package app.repository

import app.chargepoint.usecase.CardVerifier.VerifyResult
import app.repository.ActiveSessionRepositoryImpl.ChargingStateResult
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Turns the events of a start request into its outcome: charging started is Verified; the charger
 * staying idle, a failed write or a state that could not be read is Unverified. A successful write
 * alone gives no value, so the answer of the charger is awaited.
 */
object VerifyResultMapper : Function<Any, Maybe<VerifyResult>> {
    override fun apply(event: Any): Maybe<VerifyResult> = when (event) {
        is ChargingStateResult.ChargingResult.UnknownValueResult.Charging -> Maybe.just(VerifyResult.Verified)
        is ChargingStateResult.ChargingResult.Idle,
        is ChargingStateResult.ChargingResult.UnknownValueResult.Unavailable,
        is ChargingStateResult.ChargingResult.UnknownValueResult.Finishing -> Maybe.just(VerifyResult.Unverified)
        else -> Maybe.empty()
    }
}
