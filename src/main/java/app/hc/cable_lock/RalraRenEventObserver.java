/*
 * Turns cable state changes into UI reactions for the cable-lock flow activity. Unplugged shows a
 * generic try-again error with an empty title. Plugged shows the not-plugged-in alert with its own
 * title and message. Disconnected finishes the activity at once, and any other state is ignored.
 * Both dialogs carry a FinishActivityAction, so their action also ends the flow.
 */
package app.hc.cable_lock;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.cp_management.cable_lock.RalraRenFlowActivity;

import app.ralraren.RalraRenViewModel;
import app.ext.common.CommonExtensionsKt;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RalraRenEventObserver<T> implements Observer<RalraRenViewModel.CableState> {
    public final RalraRenFlowActivity activity;

    public RalraRenEventObserver(RalraRenFlowActivity ralraRenFlowActivity) {
        this.activity = ralraRenFlowActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(RalraRenViewModel.CableState cableState) {
        // States are compared by equality with singleton instances, so a new state type falls
        // through every branch and does nothing.
        RalraRenViewModel.CableState cableState2 = cableState;
        if (Intrinsics.areEqual(cableState2, RalraRenViewModel.CableState.Unplugged.INSTANCE)) {
            RalraRenFlowActivity ralraRenFlowActivity = this.activity;
            String string = ralraRenFlowActivity.getString(R.string.general_error_please_try_again);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.general_error_please_try_again)");
            CommonExtensionsKt.showErrorDialog(ralraRenFlowActivity, "", string, new FinishActivityAction(ralraRenFlowActivity));
        } else if (Intrinsics.areEqual(cableState2, RalraRenViewModel.CableState.Plugged.INSTANCE)) {
            RalraRenFlowActivity ralraRenFlowActivity2 = this.activity;
            String string2 = ralraRenFlowActivity2.getString(R.string.hc_charge_cable_option_alert_not_plugged_in_title);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.hc_ch…ert_not_plugged_in_title)");
            // Title and message both come from resources here, unlike the Unplugged branch, which
            // passes an empty title.
            String string3 = this.activity.getString(R.string.hc_charge_cable_option_alert_not_plugged_in_message);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.hc_ch…t_not_plugged_in_message)");
            CommonExtensionsKt.showErrorDialog(ralraRenFlowActivity2, string2, string3, new FinishActivityAction(ralraRenFlowActivity2));
        } else if (Intrinsics.areEqual(cableState2, RalraRenViewModel.CableState.Disconnected.INSTANCE)) {
            // No dialog is shown in this branch; the activity closes immediately.
            this.activity.finish();
        }
    }
}
