/*
 * Observer that reacts to the firmware update view model's state inside its flow activity.
 * Downloading restarts the flow by launching the intent from createIntent and finishing the
 * current activity. DownloadFailed switches the theme and navigates from the update-ready dialog
 * to the download fragment. Every other value, null included, throws NoWhenBranchMatchedException,
 * so any new state needs a branch here.
 */
package app.firmware.download;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.update.download.DownloadFirmwareUpdateFlowActivity;

import firmware.update.viewmodel.DownloadFirmwareUpdateViewModel;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFlowObserver<T> implements Observer<DownloadFirmwareUpdateViewModel.DownloadFirmwareUpdateState> {
    public final DownloadFirmwareUpdateFlowActivity activity;

    public UpdateFlowObserver(DownloadFirmwareUpdateFlowActivity downloadFirmwareUpdateFlowActivity) {
        this.activity = downloadFirmwareUpdateFlowActivity;
    }

    public final void onChanged(DownloadFirmwareUpdateViewModel.DownloadFirmwareUpdateState downloadFirmwareUpdateState) {
        if (Intrinsics.areEqual(downloadFirmwareUpdateState, DownloadFirmwareUpdateViewModel.DownloadFirmwareUpdateState.Downloading.INSTANCE)) {
            this.activity.startActivity(DownloadFirmwareUpdateFlowActivity.createIntent(this.activity));
            // Finishing right after startActivity keeps the old instance from staying behind the
            // newly started one.
            this.activity.finish();
        } else {
            // After the Downloading check only DownloadFailed is accepted; anything else fails
            // loudly instead of being ignored.
            if (!Intrinsics.areEqual(downloadFirmwareUpdateState, DownloadFirmwareUpdateViewModel.DownloadFirmwareUpdateState.DownloadFailed.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            DownloadFirmwareUpdateFlowActivity downloadFirmwareUpdateFlowActivity = this.activity;
            downloadFirmwareUpdateFlowActivity.setTheme(R.style.NewMotionTheme);
            NavController navController = downloadFirmwareUpdateFlowActivity.navController;
            // navController is a late-set field; if it is still null the Kotlin runtime throws
            // UninitializedPropertyAccessException naming it, so the throw null after that call is
            // never reached.
            if (navController != null) {
                navController.navigate(R.id.action_updateReadyDialogFragment_to_downloadFirmwareFragment, null, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
    }
}
