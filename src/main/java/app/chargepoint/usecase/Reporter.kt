/*
 * Declares a report invoked like a function, answered once as sent or unsent.
 */
package app.chargepoint.usecase

import io.reactivex.Single

interface Reporter {
    operator fun invoke(): Single<ReportResult>

    sealed class ReportResult() {
        object Sent : ReportResult()
        object Unsent : ReportResult()
    }
}
