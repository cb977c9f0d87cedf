/*
 * Observer of schedule conflicts that shows an alert over the activity when an overlap is
 * reported. NoConflict, or any other value, shows nothing. The alert's only button is OK, which
 * just closes it.
 */
package app.hc.scheduling.listeners;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.scheduling.HcCreateEditScheduleFlowActivity;

import app.flow.CreateEditScheduleViewModel.Conflict;

import kotlin.jvm.internal.Intrinsics;

public final class OverlapErrorObserver<T> implements Observer {

    public final HcCreateEditScheduleFlowActivity activity;

    public OverlapErrorObserver(HcCreateEditScheduleFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Conflict it1 = (Conflict) o;
        Conflict it = it1;
        // NoConflict needs no UI, so nothing happens in this branch.
        if (Intrinsics.areEqual(it, Conflict.NoConflict.INSTANCE)) {

        } else if (Intrinsics.areEqual(it, Conflict.Overlap.INSTANCE)) {
            // Each Overlap emission builds and shows a fresh alert, so two emissions in a row open
            // two dialogs.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.hc_charging_schedule_add_overlapping_schedule_title)
                    .setMessage(R.string.hc_charging_schedule_add_overlapping_schedule_message)
                    .setPositiveButton(R.string.ok, DismissClickListener.INSTANCE)
                    .show();
        }
    }
}
