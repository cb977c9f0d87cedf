/*
 * Drives the transfer flow activity from TransmitFirmwareUpdateState values. Idle does nothing,
 * and Transmitting moves the nav graph to the restarting screen. Transmitted shows a
 * canceled-update dialog whose CancelledFinishAction closes the activity with an OK result. Any
 * state outside these three ends in NoWhenBranchMatchedException.
 */
package firmware.update.ui;

import android.app.Activity;
import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.update.transmition.TransmitFirmwareUpdateFlowActivity;

import app.ext.common.CommonExtensionsKt;
import app.update.flow.TransmitFirmwareUpdateViewModel;

import x1.m.b.i;

public final class FlowNavigationObserver<T> implements Observer<T> {
    public final TransmitFirmwareUpdateFlowActivity activity;

    public FlowNavigationObserver(TransmitFirmwareUpdateFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T t) {
        TransmitFirmwareUpdateViewModel.TransmitFirmwareUpdateState it = (TransmitFirmwareUpdateViewModel.TransmitFirmwareUpdateState) t;
        if (i.a(it, TransmitFirmwareUpdateViewModel.TransmitFirmwareUpdateState.Idle.INSTANCE)) {
            // nothing to do while idle
        } else if (i.a(it, TransmitFirmwareUpdateViewModel.TransmitFirmwareUpdateState.Transmitting.INSTANCE)) {
            androidx.navigation.NavController navController = activity.navController;
            // When the activity's navController field is null this branch ends in a throw, so
            // navigate is never reached with a null controller.
            if (navController == null) {
                i.g("navController");
                throw null;
            }

            int actionId = R.id.action_firmwareUpdateProgressFragment_to_chargePointRestartingFragment;
            // Navigates by action id with no arguments and no options, so the action's own
            // settings in the graph apply.
            navController.navigate(actionId, null, null);
        } else {
            boolean b = i.a(it, TransmitFirmwareUpdateViewModel.TransmitFirmwareUpdateState.Transmitted.INSTANCE);
            // This is reached only after Idle and Transmitting fail to match, so any state other
            // than Transmitted is treated as impossible.
            if (!b) throw new kotlin.NoWhenBranchMatchedException();

            Activity hostActivity = activity;
            String title = hostActivity.getString(R.string.hc_firmware_update_update_canceled_title);
            i.c(title, "getString(R.string.hc_fi…te_update_canceled_title)");
            String message = activity.getString(R.string.hc_firmware_update_update_canceled_message);
            i.c(message, "getString(R.string.hc_fi…_update_canceled_message)");

            CancelledFinishAction finishAction = new CancelledFinishAction(this);
            CommonExtensionsKt.showMessageDialog(hostActivity, title, message, finishAction);
        }
    }
}
