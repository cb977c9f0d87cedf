/*
 * View contract that emits completed and pending WeeklySchedule items and retry clicks. It renders
 * a ChargingSchedulesViewModel schedule state through showReport.
 */
package app.presentation;

import app.chargepoint.usecase.WeeklySchedule;
import app.flow.ChargingSchedulesViewModel;
import app.presentation.events.Action;
import g.a.b.a.events.ContextHolder;
import io.reactivex.Observable;
import kotlin.Unit;

public interface SummaryView extends BaseView, ContextHolder, Action {
    Observable<WeeklySchedule> completedItems();

    Observable<WeeklySchedule> pendingItems();

    Observable<Unit> retryClicks();

    void showReport(ChargingSchedulesViewModel.ScheduleState scheduleState);
}
