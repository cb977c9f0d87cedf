package app.chargepoint.usecase

import v1.c.x

interface Reporter {
    /**
     * The outcome is reported as a value, Sent or Unsent.
     */
    operator fun invoke(): x<ReportResult>

    sealed class ReportResult() {
        object Sent : ReportResult()
        object Unsent : ReportResult()
    }
}
