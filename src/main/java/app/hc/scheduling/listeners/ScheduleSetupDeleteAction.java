/*
 * Action that asks for confirmation before deleting the schedule being edited. On confirm, it
 * copies the shared view model's schedule list, removes the current schedule from the copy, and
 * passes the copy to saveSchedules. Cancel only closes the dialog.
 */
package app.hc.scheduling.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.scheduling.HcScheduleSetupFragment;

import app.chargepoint.usecase.WeeklySchedule;
import app.flow.CreateEditScheduleViewModel;
import app.ui.components.action.Action;

import java.util.ArrayList;

public final class ScheduleSetupDeleteAction implements Action {

    public final HcScheduleSetupFragment fragment;

    public ScheduleSetupDeleteAction(HcScheduleSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void perform() {
        // The builder uses the fragment's context at the moment perform runs, and a new dialog is
        // built on each call.
        new AlertDialog.Builder(fragment.getContext())
                            .setTitle(R.string.hc_charging_schedule_delete_title)
                            .setMessage(R.string.hc_charging_schedule_delete_message)
                            .setPositiveButton(R.string.hc_delete, new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    CreateEditScheduleViewModel viewModel = HcScheduleSetupFragment.getSharedViewModel(fragment);
                                    // A new list is built, so the view model's own list is left
                                    // unmodified and only the copy is handed to saveSchedules.
                                    ArrayList<WeeklySchedule> schedules = new ArrayList<>();
                                    schedules.addAll(viewModel.schedules);
                                    WeeklySchedule currentSchedule = viewModel.currentSchedule;
                                    // remove uses equals and drops only the first match. If
                                    // currentSchedule is null or not in the list, the list is
                                    // saved unchanged.
                                    schedules.remove(currentSchedule);
                                    viewModel.saveSchedules(schedules);
                                }
                            })
                            .setNegativeButton(R.string.cancel, CancelDialogClickListener.INSTANCE)
                            .show();
    }
}
