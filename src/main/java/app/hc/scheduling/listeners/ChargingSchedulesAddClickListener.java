/*
 * Click handler that starts the fragment's schedule flow and passes null, so no existing schedule
 * is handed to the flow.
 */
package app.hc.scheduling.listeners;

import android.view.View;

import com.brinobex.presentation.hc.scheduling.HcChargingSchedulesFragment;

public final class ChargingSchedulesAddClickListener implements View.OnClickListener {

    public final HcChargingSchedulesFragment fragment;

    public ChargingSchedulesAddClickListener(HcChargingSchedulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The clicked view is ignored, so every click has the same effect.
        fragment.startScheduleFlow(null);
    }
}
