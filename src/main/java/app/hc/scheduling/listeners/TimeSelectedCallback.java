/*
 * Receives the picked time as seconds from midnight, as TimeSetListener produces it, and stores it
 * in the flow's view model. DialogShown sets the start time and DialogDismissed sets the end time;
 * any other step stores nothing.
 */
package app.hc.scheduling.listeners;

import com.brinobex.presentation.hc.scheduling.HcCreateEditScheduleFlowActivity;

import app.flow.CreateEditScheduleViewModel.Step;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Callback used to set times. */
public final class TimeSelectedCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ScheduleSetupStateObserver parent;
    /**
     * The step captured when the picker opened; it decides which time is written.
     */
    public final Step state;

    public TimeSelectedCallback(ScheduleSetupStateObserver parent, Step state) {
        super(1);
        this.parent = parent;
        this.state = state;
    }

    @Override
    public Unit invoke(Integer o) {
        // For example, a pick of 07:30 arrives here as 7 * 3600 + 30 * 60 = 27000.
        int it = ((Number) o).intValue();
        Step step = state;
        if (Intrinsics.areEqual(step, Step.Dialog.DialogShown.INSTANCE)) {
            HcCreateEditScheduleFlowActivity.Companion.getViewModel(parent.activity).setStartTime(it);
        } else if (Intrinsics.areEqual(step, Step.Dialog.DialogDismissed.INSTANCE)) {
            HcCreateEditScheduleFlowActivity.Companion.getViewModel(parent.activity).setEndTime(it);
        }
        return Unit.INSTANCE;
    }
}
