package app.hc.scheduling.listeners;

import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.scheduling.HcCreateEditScheduleFlowActivity;

import app.ext.common.CommonExtensionsKt;
import app.hc.main.SavingDialogFragment;
import app.flow.CreateEditScheduleViewModel.SaveState;

import kotlin.jvm.internal.Intrinsics;

/** Shows the saving dialog while saving and dismisses it when saving ends. */
public final class SavingStateObserver<T> implements Observer {

    /**
     * Shows the saving dialog while a save is running and reacts to the outcome: Saved dismisses
     * it and finishes the activity, while Failed dismisses it and shows the generic error dialog.
     */
    public final HcCreateEditScheduleFlowActivity activity;
    public final SavingDialogFragment savingDialog;

    public SavingStateObserver(HcCreateEditScheduleFlowActivity activity, SavingDialogFragment savingDialog) {
        this.activity = activity;
        this.savingDialog = savingDialog;
    }

    @Override
    public void onChanged(Object o) {
        SaveState it1 = (SaveState) o;
        SaveState it = it1;
        if (Intrinsics.areEqual(it, SaveState.Failed.INSTANCE)) {
            savingDialog.dismiss();
            CommonExtensionsKt.showGenericErrorDialog(activity);
        } else if (Intrinsics.areEqual(it, SaveState.Saving.INSTANCE)) {
            savingDialog.show(activity.getSupportFragmentManager(), activity.getString(R.string.hc_saving));
        } else if (Intrinsics.areEqual(it, SaveState.Saved.INSTANCE)) {
            savingDialog.dismiss();
            activity.finish();
        }
    }
}
