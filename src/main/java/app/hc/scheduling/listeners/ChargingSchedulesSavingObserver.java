/*
 * Drives a single saving dialog from schedule save events. Saving shows the dialog, Saved hides
 * it, and SaveFailed hides it and then shows a generic error. Any other event is ignored. The same
 * dialog instance is reused for every event this observer receives.
 */
package app.hc.scheduling.listeners;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.scheduling.HcChargingSchedulesFragment;

import app.ext.common.CommonExtensionsKt;
import app.hc.main.SavingDialogFragment;
import app.flow.ChargingSchedulesViewModel.ScheduleEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ChargingSchedulesSavingObserver<T> implements Observer {

    public final HcChargingSchedulesFragment fragment;
    public final SavingDialogFragment savingDialog;

    public ChargingSchedulesSavingObserver(HcChargingSchedulesFragment fragment, SavingDialogFragment savingDialog) {
        this.fragment = fragment;
        this.savingDialog = savingDialog;
    }


    @Override
    public void onChanged(Object o) {
        ScheduleEvent it = (ScheduleEvent) o;

        if (Intrinsics.areEqual(it, ScheduleEvent.SaveFailed.INSTANCE)) {
            // The isAdded check skips the dismiss when the dialog was never shown or is already
            // gone.
            if (savingDialog.isAdded())
                savingDialog.dismiss();

            Context context = fragment.getContext();
            // A detached fragment has no context, and in that case the error dialog is silently
            // skipped.
            if (context != null) {
                CommonExtensionsKt.showGenericErrorDialog(context);
            }
        } else if (Intrinsics.areEqual(it, ScheduleEvent.Saving.INSTANCE)) {
            FragmentManager fragmentManager = fragment.getFragmentManager();
            // Without a fragment manager the dialog is not shown, so a later Saved finds it not
            // added and does nothing.
            if (fragmentManager != null) {
                // The saving string doubles as the fragment tag for the dialog.
                savingDialog.show(fragmentManager, fragment.getString(R.string.hc_saving));
            }
        } else
        if (Intrinsics.areEqual(it, ScheduleEvent.Saved.INSTANCE))
            if (savingDialog.isAdded())
                savingDialog.dismiss();
    }
}
