/*
 * Contract for the detail step of a report: onReportSelected opens it for the chosen report,
 * events streams either a dismissal or an outcome with its description, and dismiss ends it.
 */
package app.presentation

import com.brinobex.presentation.reports.ChargePointReports
import io.reactivex.Observable

interface ReportFlow {
    sealed class SubReportValidation {
        object Dismissed : SubReportValidation()
        sealed class ReportOutcome : SubReportValidation() {
            data class JustText(val description: String) : ReportOutcome()
            data class MultiOption(val description: String, val chargePointReports: ChargePointReports.ReportData) : ReportOutcome()
        }
    }

    fun events(): Observable<SubReportValidation>
    fun onReportSelected(report: ChargePointReports)
    fun dismiss()
}
