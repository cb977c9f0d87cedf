/*
 * Handles a weekly schedule chosen in the list of the HcChargingSchedulesFragment held as owner.
 * Kind 0 opens the schedule flow for it. Kind 1 flips its activated flag in the view model's list
 * and marks the screen as saving. It then builds a store of the whole list on the worker
 * scheduler, observed on the ui scheduler, and passes it with a StateActionHandler and an
 * ErrorHandler to v1.c.n0.a.c. Any other kind throws a NullPointerException.
 */
package unnamed;

import com.brinobex.presentation.hc.scheduling.HcChargingSchedulesFragment;

import app.chargepoint.usecase.ChargingSchedules;
import app.chargepoint.usecase.WeeklySchedule;
import app.flow.ChargingSchedulesViewModel;
import app.flow.ErrorHandler;
import app.flow.StateActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WeeklyScheduleHandler extends Lambda<Unit> implements Function1<WeeklySchedule, Unit> {
    public final int kind;
    public final Object owner;

    public WeeklyScheduleHandler(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(WeeklySchedule schedule) {
        switch (this.kind) {
            case 0:
                HcChargingSchedulesFragment fragment = (HcChargingSchedulesFragment) this.owner;
                int requestCode = HcChargingSchedulesFragment.DEFAULT_ID;
                fragment.startScheduleFlow(schedule);
                return Unit.INSTANCE;
            case 1:
                ChargingSchedulesViewModel viewModel = ((HcChargingSchedulesFragment) this.owner).viewModel;
                // indexOf relies on WeeklySchedule.equals, and a schedule no longer in the list is
                // ignored, with nothing saved.
                int index = viewModel.schedules.indexOf(schedule);
                if (index != -1) {
                    // Mask 7 (binary 111) marks the first three arguments as placeholders under
                    // the Kotlin copy$default convention. Only isActivated is replaced, with the
                    // negation of its current value.
                    WeeklySchedule toggled = WeeklySchedule.copy(schedule, null, 0, 0, !schedule.isActivated, 7);
                    viewModel.schedules.set(index, toggled);
                    viewModel.eventData.setValue(ChargingSchedulesViewModel.ScheduleEvent.Saving.INSTANCE);
                    // The full list, including the toggled entry, is stored, not just the changed
                    // schedule.
                    io.reactivex.Single<app.chargepoint.usecase.Storer.StoreResult> single = viewModel.setSchedules.store(new ChargingSchedules(viewModel.schedules)).subscribeOn(viewModel.worker).observeOn(viewModel.ui);
                    v1.c.n0.a.c(single, new StateActionHandler(viewModel), new ErrorHandler(viewModel));
                }

                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
