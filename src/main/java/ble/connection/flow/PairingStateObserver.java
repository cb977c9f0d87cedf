/*
 * Updates the pairing dialog fragment as PaymentScreen.ScreenEvent values arrive. Idle and Closed
 * are ignored. Busy and Declined show error text through showError. Refreshing and Dismissed
 * replace the message with a not-found string. Approved and Pending both set the shared flow step
 * to Failed. Started pops the fragment's navigation back stack. Unmatched events are ignored.
 */
package ble.connection.flow;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import app.chargepoint.usecase.PaymentScreen;
import app.ble.connectcp.BleConnectCpFlowViewModel.CpFlowStep;
import app.ui.binding.ProgressTextBinding;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.ble_connection.BLEPairingToCpDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PairingStateObserver<T> implements Observer {
    public final BLEPairingToCpDialogFragment fragment;

    public PairingStateObserver(BLEPairingToCpDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        PaymentScreen.ScreenEvent screenEvent = (PaymentScreen.ScreenEvent) value;
        if (Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Loading.Idle.INSTANCE)) {
            return;
        }
        if (Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Loading.Busy.INSTANCE)) {
            BLEPairingToCpDialogFragment pairingFragment = this.fragment;
            // Busy is shown as a connection-failed error, with the text read from string resources
            // each time.
            String string = pairingFragment.getString(R.string.hc_charge_point_connection_failed);
            // This guards the platform-typed getString result; the second argument is only the
            // text reported if it fails.
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.hc_ch\u2026_point_connection_failed)");
            BLEPairingToCpDialogFragment.showError(pairingFragment, string);
        } else if (Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Closed.INSTANCE)) {
        } else {
            if (Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Refreshing.INSTANCE) || Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Dismissed.INSTANCE)) {
                ProgressTextBinding progressTextBinding = this.fragment.binding;
                // binding is late-initialised; reaching here before the fragment sets it ends in
                // an UninitializedPropertyAccessException rather than a plain
                // NullPointerException.
                if (progressTextBinding != null) {
                    TextView textView = progressTextBinding.messageView;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.txtMessage");
                    textView.setText(this.fragment.getString(R.string.hc_charge_point_not_found));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // This line is never reached, because the call above always throws.
                throw null;
            } else if (Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Submission.Approved.INSTANCE)) {
                // Approved and Pending set the same step, which ConnectionFlowObserver follows
                // with the navigation action it uses for Failed.
                BLEPairingToCpDialogFragment.getSharedViewModel(this.fragment).setStep(CpFlowStep.Failed.INSTANCE);
            } else if (Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Submission.Pending.INSTANCE)) {
                BLEPairingToCpDialogFragment.getSharedViewModel(this.fragment).setStep(CpFlowStep.Failed.INSTANCE);
            } else if (Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Submission.Declined.INSTANCE)) {
                BLEPairingToCpDialogFragment pairingFragment = this.fragment;
                String string = pairingFragment.getString(R.string.hc_charge_point_authorization_failed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.hc_ch\u2026int_authorization_failed)");
                BLEPairingToCpDialogFragment.showError(pairingFragment, string);
            } else if (Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Started.INSTANCE)) {
                View view = this.fragment.getView();
                // getView is null before the view exists or after it is destroyed, so a Started
                // event then makes checkNotNull throw.
                Intrinsics.checkNotNull(view);
                Navigation.findNavController(view).popBackStack();
            }
        }
    }
}
