/*
 * Shows weekly charging schedule rows along with empty, loading and failed states, each state
 * being a separate row layout with its own factory.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.EmptyChargeTokenItem;
import app.charging.items.EmptyChargingScheduleItem;
import app.charging.items.FailedStateVm;
import app.charging.items.LoadingStateItem;
import app.charging.items.WeeklyScheduleItem;

public final class ScheduleAdapter extends BaseItemAdapter {

    public ScheduleAdapter() {
        // Two empty states are registered: the charge token one here, which TokenAdapter also
        // uses, and the charging schedule one below.
        viewHolderFactories.put(R.layout.item_hc_charge_token_empty_state, new EmptyChargeTokenItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_loading_state, new LoadingStateItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_failed_state, new FailedStateVm.FailedStateFactory());
        viewHolderFactories.put(R.layout.item_hc_charging_schedule_empty_state, new EmptyChargingScheduleItem.EmptyChargingScheduleFactory());
        viewHolderFactories.put(R.layout.item_hc_charging_schedule_item, new WeeklyScheduleItem.Factory());
    }
}
