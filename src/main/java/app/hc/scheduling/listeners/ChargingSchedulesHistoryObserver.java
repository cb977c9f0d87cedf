/*
 * LiveData observer that forwards each schedule state to the fragment's session history summary
 * view. The fragment must assign that view before the first update is delivered.
 */
package app.hc.scheduling.listeners;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.hc.scheduling.HcChargingSchedulesFragment;

import app.flow.ChargingSchedulesViewModel.ScheduleState;
import app.presentation.SummaryView;

import kotlin.jvm.internal.Intrinsics;

public final class ChargingSchedulesHistoryObserver<T> implements Observer {

    public final HcChargingSchedulesFragment fragment;

    public ChargingSchedulesHistoryObserver(HcChargingSchedulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ScheduleState it = (ScheduleState) o;
        SummaryView hcSessionHistoryView = fragment.hcSessionHistoryView;
        // If the view is still unset, this throws UninitializedPropertyAccessException naming
        // hcSessionHistoryView, so an update that arrives too early crashes.
        if (hcSessionHistoryView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hcSessionHistoryView");
            throw null;
        }
        // A null state throws here and never reaches showReport.
        Intrinsics.checkNotNullExpressionValue(it, "state");
        hcSessionHistoryView.showReport(it);
    }
}
