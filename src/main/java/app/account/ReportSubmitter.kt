/*
 * Submits a report for an EVSE given a present charger state; the Single's Result holds either
 * Success with a session id or Failed with a Halt.
 */
package app.account

import app.charging.session.ChargerState
import app.charging.session.Result
import app.error.Halt
import app.time.duration.EvseId
import app.time.duration.SessionId

interface ReportSubmitter {
    fun submitReport(evse: EvseId, present: ChargerState.Present): io.reactivex.Single<Result<ReportResult>>

    sealed class ReportResult {
        data class Success(val id: SessionId) : ReportResult()
        data class Failed(val error: Halt) : ReportResult()
    }
}
