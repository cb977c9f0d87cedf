/*
 * Action that builds a weekly schedule from the shared view model's selected days, its start time
 * and its computed end time. It appends that schedule to a copy of the existing schedules and
 * hands the whole list to saveSchedules.
 */
package app.hc.scheduling.listeners;

import com.brinobex.presentation.hc.scheduling.HcScheduleSetupFragment;

import app.chargepoint.usecase.WeeklySchedule;
import app.flow.CreateEditScheduleViewModel;
import app.ui.components.action.Action;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Action that adds the configured schedule to the schedules and saves them. */
public final class ScheduleSetupSaveAction implements Action {

    public final HcScheduleSetupFragment fragment;

    public ScheduleSetupSaveAction(HcScheduleSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void perform() {
        CreateEditScheduleViewModel viewModel = HcScheduleSetupFragment.getSharedViewModel(fragment);
        // The end time is calculated by the view model rather than read from stored data.
        int endTime = viewModel.computeEndTime();
        List daysOfWeek = (List) viewModel.daysOfWeekData.getValue();
        // Both the days and the start time must already be set; a missing value throws before
        // anything is saved.
        Intrinsics.checkNotNull(daysOfWeek);
        Intrinsics.checkNotNullExpressionValue(daysOfWeek, "_daysOfWeekLiveData.value!!");
        Integer startTime = viewModel.startTimeData.getValue();
        Intrinsics.checkNotNull(startTime);
        Intrinsics.checkNotNullExpressionValue(startTime, "_startTimeLiveData.value!!");
        // The fourth constructor argument is always true for schedules made here.
        WeeklySchedule weeklySchedule = new WeeklySchedule(daysOfWeek, startTime.intValue(), endTime, true);
        ArrayList<WeeklySchedule> schedules = new ArrayList<WeeklySchedule>();
        schedules.addAll(viewModel.schedules);
        // The new schedule is appended after all existing ones.
        schedules.add(weeklySchedule);
        viewModel.saveSchedules(schedules);
    }
}
