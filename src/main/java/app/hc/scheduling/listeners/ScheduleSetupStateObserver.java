/*
 * Observer of create/edit flow steps that drives the activity. Connected does nothing,
 * Disconnected finishes the activity, Connecting navigates from setup to the days-of-week screen,
 * and any Dialog step opens a 24-hour time picker. The picker starts at the view model's start
 * time for DialogShown and at its end time for other dialog steps; when no time is stored, it
 * starts at the current clock time. The chosen time flows back through TimeSetListener and
 * TimeSelectedCallback into the view model.
 */
package app.hc.scheduling.listeners;

import android.app.TimePickerDialog;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.scheduling.HcCreateEditScheduleFlowActivity;

import app.flow.CreateEditScheduleViewModel.Step;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/** Observer used to observe the flow step changes and perform the correct action accordingly. */
public final class ScheduleSetupStateObserver<T> implements Observer {

    public final HcCreateEditScheduleFlowActivity activity;

    public ScheduleSetupStateObserver(HcCreateEditScheduleFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Step it1 = (Step) o;
        Step it = it1;
        // Connected needs no action.
        if (Intrinsics.areEqual(it, Step.Connected.INSTANCE)) {

        } else if (!Intrinsics.areEqual(it, Step.Disconnected.INSTANCE)) {
            if (Intrinsics.areEqual(it, Step.Connecting.INSTANCE)) {
                NavController navController = activity.navController;
                // The activity must assign navController first; if it is still null, this throws
                // UninitializedPropertyAccessException.
                if (navController != null) {
                    navController.navigate(R.id.action_hcScheduleSetupFragment_to_hcScheduleDaysOfWeekFragment, null, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            } else if (it1 instanceof Step.Dialog) {
                Integer startOrEnd;
                // DialogShown seeds the picker from the start time, and any other Dialog subtype
                // seeds it from the end time.
                if (it1 instanceof Step.Dialog.DialogShown) {
                    startOrEnd = HcCreateEditScheduleFlowActivity.Companion.getViewModel(activity).getStartTime().getValue();
                } else {
                    startOrEnd = HcCreateEditScheduleFlowActivity.Companion.getViewModel(activity).getEndTime().getValue();
                }
                Calendar calendar = Calendar.getInstance();
                Calendar currentTime = calendar;
                Intrinsics.checkNotNullExpressionValue(currentTime, "calendar");
                Intrinsics.checkNotNullParameter(currentTime, "currentTime");
                // Field 11 is Calendar.HOUR_OF_DAY, the fallback when no time is stored.
                int hourOfDay = currentTime.get(11);
                if (startOrEnd != null) {
                    // Stored times are seconds from midnight, as TimeSetListener produces them, so
                    // 27000 gives hour 7. Values above 86400 are shifted back by a day: 90000
                    // gives (90000 - 86400) / 3600 = 1.
                    hourOfDay = startOrEnd.intValue() / 3600;
                    if (startOrEnd.intValue() > 86400) {
                        hourOfDay = (startOrEnd.intValue() - 86400) / 3600;
                    }
                }
                Intrinsics.checkNotNullParameter(currentTime, "currentTime");
                // Field 12 is Calendar.MINUTE, the fallback when no time is stored.
                int minute = currentTime.get(12);
                if (startOrEnd != null) {
                    // Minutes come from the seconds left over after whole hours: 27000 % 3600 =
                    // 1800, and 1800 / 60 = 30, so the picker opens at 07:30.
                    minute = (startOrEnd.intValue() % 3600) / 60;
                    if (startOrEnd.intValue() > 86400) {
                        minute = ((startOrEnd.intValue() - 86400) % 3600) / 60;
                    }
                }
                // The callback captures the current step, so it knows which time to set once the
                // user picks.
                TimeSelectedCallback callback = new TimeSelectedCallback(this, it);
                // The final true selects the 24-hour view.
                new TimePickerDialog(activity, new TimeSetListener(callback), hourOfDay, minute, true).show();
            }
        } else {
            activity.finish();
        }
    }
}
