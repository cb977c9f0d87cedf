/*
 * Tracks a charge point report through idle, draft, sending or retrying, and the three submission
 * results.
 */
package app.business.details

import com.brinobex.presentation.reports.ChargePointReports

sealed class ReportSubmitState {

    object Idle : ReportSubmitState()

    /**
     * The report constructor parameter is not stored, so read each case's own report property.
     */
    sealed class ReportSubmission(report: ChargePointReports) : ReportSubmitState() {
        data class NotSubmitted(val report: ChargePointReports) : ReportSubmission(report)
        data class Submitted(val report: ChargePointReports) : ReportSubmission(report)
        data class SubmittedFromRetry(val report: ChargePointReports) : ReportSubmission(report)
    }

    object Draft : ReportSubmitState()

    sealed class InProgress : ReportSubmitState() {
        object Sending : InProgress()
        object Retrying : InProgress()
    }

}
