/*
 * Immutable value holding charge point reports, issue data and a step error for a report retry,
 * with value-based equals, hashCode and toString over those three fields. The constructor takes a
 * bit mask; when the bit with value 4 is set, the inProgress argument is ignored and Sending is
 * used instead.
 */
package app.business.details;

import app.account.ChargePointResolver;
import com.brinobex.presentation.reports.ChargePointReports;
import kotlin.jvm.internal.Intrinsics;

public final class RetryData {
    public final ChargePointReports chargePointReports;
    public final ChargePointResolver.IssueData issueData;
    public final ReportSubmitState.InProgress stepError;

    public RetryData(ChargePointReports chargePointReports2, ChargePointResolver.IssueData issueData2, ReportSubmitState.InProgress inProgress, int i) {
        ReportSubmitState.InProgress sending;
        // bit 2 of the mask selects the default step error
        if ((i & 4) != 0) {
            sending = ReportSubmitState.InProgress.Sending.INSTANCE;
        } else {
            sending = inProgress;
        }
        Intrinsics.checkParameterIsNotNull(chargePointReports2, "chargePointReports");
        Intrinsics.checkParameterIsNotNull(issueData2, "issueData");
        // The null check runs after the default is applied, so a null inProgress is accepted when
        // the mask selects Sending and rejected otherwise.
        Intrinsics.checkParameterIsNotNull(sending, "stepError");
        this.chargePointReports = chargePointReports2;
        this.issueData = issueData2;
        this.stepError = sending;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when it is the same object, or another RetryData whose three fields are pairwise
        // equal; Intrinsics.areEqual treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof RetryData) {
                RetryData retryData = (RetryData) obj;
                if (!Intrinsics.areEqual(this.chargePointReports, retryData.chargePointReports) || !Intrinsics.areEqual(this.issueData, retryData.issueData) || !Intrinsics.areEqual(this.stepError, retryData.stepError)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChargePointReports chargePointReports2 = this.chargePointReports;
        int i = 0;
        // Standard 31-multiplier combination: for field hashes 1, 2 and 3 the result is (1*31 +
        // 2)*31 + 3 = 1026. A null field would count as 0, though the constructor rejects nulls.
        int hashCode = (chargePointReports2 != null ? chargePointReports2.hashCode() : 0) * 31;
        ChargePointResolver.IssueData issueData2 = this.issueData;
        int hashCode2 = (hashCode + (issueData2 != null ? issueData2.hashCode() : 0)) * 31;
        ReportSubmitState.InProgress inProgress = this.stepError;
        if (inProgress != null) {
            i = inProgress.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // Produces text such as RetryData(chargePointReports=…, issueData=…, stepError=…), using
        // each field's own toString.
        StringBuilder builder = new StringBuilder("RetryData(chargePointReports=");
        builder.append(this.chargePointReports);
        builder.append(", issueData=");
        builder.append(this.issueData);
        builder.append(", stepError=");
        builder.append(this.stepError);
        builder.append(")");
        return builder.toString();
    }
}
