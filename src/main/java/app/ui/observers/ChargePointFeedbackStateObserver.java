/*
 * Maps the feedback process result to an exit. Success finishes the activity, cancellation pops
 * the navigation back stack, and failure finishes with result code -1 set. Any other value,
 * including null, is ignored.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.activity.ChargePointFeedbackActivity;

import java.util.Objects;

import app.business.details.ProcessResult;

public final class ChargePointFeedbackStateObserver implements Observer<ProcessResult> {
    public final ChargePointFeedbackActivity activity;

    public ChargePointFeedbackStateObserver(ChargePointFeedbackActivity chargePointFeedbackActivity) {
        this.activity = chargePointFeedbackActivity;
    }

    @Override
    public void onChanged(ProcessResult processResult) {
        if (Objects.equals(processResult, ProcessResult.Succeeded.INSTANCE)) {
            this.activity.finish();
        } else if (Objects.equals(processResult, ProcessResult.Cancelled.INSTANCE)) {
            this.activity.getNavController().popBackStack();
        } else if (Objects.equals(processResult, ProcessResult.Failed.INSTANCE)) {
            this.activity.setResult(-1);
            this.activity.finish();
        }
    }
}
