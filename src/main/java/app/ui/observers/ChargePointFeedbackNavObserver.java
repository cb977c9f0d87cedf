/*
 * Drives the feedback screen's navigation graph from the report submission state. A report that
 * has not been submitted opens the sub-report page, with the report passed as a serializable
 * argument. The two submitted states open their matching confirmation pages, Retrying opens the
 * try-again page, and Draft closes the activity. Idle and Sending cause no navigation.
 */
package app.ui.observers;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.ChargePointFeedbackActivity;
import com.brinobex.presentation.reports.ChargePointReports;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.business.details.ReportSubmitState;

public final class ChargePointFeedbackNavObserver implements Observer<ReportSubmitState> {
    public final ChargePointFeedbackActivity activity;

    public ChargePointFeedbackNavObserver(ChargePointFeedbackActivity chargePointFeedbackActivity) {
        this.activity = chargePointFeedbackActivity;
    }

    @Override
    public void onChanged(ReportSubmitState state) {
        // Idle is filtered out first, so it never reaches the exhaustive chain below.
        if (!Objects.equals(state, ReportSubmitState.Idle.INSTANCE)) {
            if (state instanceof ReportSubmitState.ReportSubmission.NotSubmitted) {
                ChargePointReports reports = ((ReportSubmitState.ReportSubmission.NotSubmitted) state).getReport();
                Bundle bundle = new Bundle();
                bundle.putSerializable("charge_point_reports", reports);
                // Each action id belongs to a particular source fragment, and the navigation
                // controller rejects an action that is not reachable from the current destination,
                // so each state must arrive while its source page is showing.
                this.activity.getNavController()
                        .navigate(R.id.action_chargePointFeedbackReportFragment_to_chargePointFeedbackSubReportFragment,
                        bundle, null);
            } else if (state instanceof ReportSubmitState.ReportSubmission.Submitted) {
                this.activity.getNavController()
                        .navigate(R.id.action_chargePointFeedbackSubReportFragment_to_chargePointFeedbackSubmittedFragment2,
                        null, null);
            } else if (state instanceof ReportSubmitState.ReportSubmission.SubmittedFromRetry) {
                this.activity.getNavController()
                        .navigate(R.id.action_chargePointFeedbackTryAgainFragment_to_chargePointFeedbackSubmittedFragment,
                        null, null);
            } else if (Objects.equals(state, ReportSubmitState.Draft.INSTANCE)) {
                this.activity.finish();
            } else if (Objects.equals(state, ReportSubmitState.InProgress.Retrying.INSTANCE)) {
                this.activity.getNavController()
                        .navigate(R.id.action_chargePointFeedbackSubReportFragment_to_chargePointFeedbackTryAgainFragment,
                        null, null);
            } else if (!Objects.equals(state, ReportSubmitState.InProgress.Sending.INSTANCE)) {
                // Any state not covered above throws, so a new ReportSubmitState subtype needs a
                // branch here.
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
