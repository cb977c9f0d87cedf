package app.repository

import app.chargepoint.usecase.Reporter.ReportResult
import app.repository.ActiveSessionRepositoryImpl.ChargingStateResult
import common.ble.CommandResult
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Turns the events of a stop request into its outcome: the charger's acceptance is Sent; its
 * rejection, a failed write or a state that could not be read is Unsent. A successful write alone
 * decides nothing yet, so it gives no value and the answer of the charger is awaited.
 */
object ReportResultMapper : Function<Any, Maybe<ReportResult>> {
    override fun apply(event: Any): Maybe<ReportResult> = when (event) {
        is CommandResult.Ack -> Maybe.just(ReportResult.Sent)
        is CommandResult.Outcome.Empty -> Maybe.just(ReportResult.Unsent)
        is ChargingStateResult.ChargingResult.UnknownValueResult.Unavailable,
        is ChargingStateResult.ChargingResult.UnknownValueResult.Finishing -> Maybe.just(ReportResult.Unsent)
        else -> Maybe.empty()
    }
}
