/*
 * Keeps the ChargePointFeedbackActivity given at construction in a final field that
 * ChargePointFeedbackProvider reads.
 */
package app.di.activity2;

import app.di.module.BaseModule;

import com.brinobex.presentation.mobile.activity.ChargePointFeedbackActivity;

public class ChargePointFeedbackHolder extends BaseModule {

    public final ChargePointFeedbackActivity activity;

    public ChargePointFeedbackHolder(
            ChargePointFeedbackActivity activity
    ) {
        this.activity = activity;
    }
}
