/*
 * Maps PaymentScreen.ScreenEvent values onto the restarting fragment's warning message and
 * continue button. Five events (Submission.Pending, Loading.Busy, Dismissed, Refreshing and
 * Started) count as errors: the warning hides, the button disables and an error dialog offers
 * RestartFinishAction to close the activity with an OK result. Loading.Idle and Closed show the
 * warning with the button still disabled. Only Submission.Approved enables the button, and any
 * other event leaves the views untouched.
 */
package firmware.update.ui;

import android.content.Context;
import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.update.transmition.ChargePointRestartingFragment;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import app.addbankaccount.BaseBindingFragment;
import app.chargepoint.usecase.PaymentScreen;
import app.ext.common.CommonExtensionsKt;

import x1.m.b.i;

public final class RestartStateObserver<T> implements Observer<T> {
    public final ChargePointRestartingFragment fragment;

    public RestartStateObserver(ChargePointRestartingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        PaymentScreen.ScreenEvent screenEvent = (PaymentScreen.ScreenEvent) t;
        boolean b = i.a(screenEvent, PaymentScreen.ScreenEvent.Submission.Pending.INSTANCE) ||
                i.a(screenEvent, PaymentScreen.ScreenEvent.Loading.Busy.INSTANCE) ||
                i.a(screenEvent, PaymentScreen.ScreenEvent.Dismissed.INSTANCE) ||
                i.a(screenEvent, PaymentScreen.ScreenEvent.Refreshing.INSTANCE) ||
                i.a(screenEvent, PaymentScreen.ScreenEvent.Started.INSTANCE);
        // Only this error branch logs, and only when debugEnabled is on.
        if (b) {
            BaseBindingFragment baseBindingFragment = fragment;
            int defaultCode = ChargePointRestartingFragment.DEFAULT_CODE;

            if (baseBindingFragment.debugEnabled) {
                baseBindingFragment.logger.log(baseBindingFragment.logTag, "state: " + screenEvent);
            }

            ChargePointRestartingFragment.requireBinding(fragment).warningMessage.hide();

            ChargePointRestartingFragment.requireBinding(fragment).buttonContinue
                    .setState(HcPrimaryButtonView.ButtonState.DisabledState.INSTANCE);

            Context context = fragment.getContext();
            // A detached fragment has no context, so the dialog is skipped while the warning and
            // button changes above still apply.
            if (context != null) {
                String message = fragment.getString(R.string.general_error_please_try_again);
                i.c(message, "getString(R.string.general_error_please_try_again)");
                // The action holds this observer and reads its fragment only when invoked, not
                // when the dialog is built.
                RestartFinishAction finishAction = new RestartFinishAction(this);
                CommonExtensionsKt.showErrorDialog(context, "", message, finishAction);
            }
        } else {
            boolean b2 = i.a(screenEvent, PaymentScreen.ScreenEvent.Loading.Idle.INSTANCE) ||
                    i.a(screenEvent, PaymentScreen.ScreenEvent.Closed.INSTANCE);

            if (b2) {
                // Both of these events keep the continue button disabled, so the user can proceed
                // only after Submission.Approved.
                ChargePointRestartingFragment.requireBinding(fragment).warningMessage.show();

                ChargePointRestartingFragment.requireBinding(fragment).buttonContinue
                        .setState(HcPrimaryButtonView.ButtonState.DisabledState.INSTANCE);
            } else if (i.a(screenEvent, PaymentScreen.ScreenEvent.Submission.Approved.INSTANCE)) {
                ChargePointRestartingFragment.requireBinding(fragment).buttonContinue.resetAfterDelay();

                ChargePointRestartingFragment.requireBinding(fragment).warningMessage.hide();

                ChargePointRestartingFragment.requireBinding(fragment).buttonContinue
                        .setState(HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE);
            }
        }
    }
}
