/*
 * Resolves charge point info plus issue data into a Single that emits either found or missing.
 */
package app.account

import app.charging.session.ReportId
import app.charging.session.SubId

interface ChargePointResolver {
    fun resolveChargePoint(chargePosition: ChargePointInfo, issueData: IssueData): io.reactivex.Single<ChargePointResult>

    data class ChargePointInfo(val locationExternalId: String, val address: String, val uid: Long)

    sealed class ChargePointResult {
        object ChargePointFound : ChargePointResult()
        object ChargePointMissing : ChargePointResult()
    }

    /**
     * subId and description are nullable var properties, so they may be absent or set after
     * construction.
     */
    data class IssueData(val reportId: ReportId, var subId: SubId?, var description: String?)
}
