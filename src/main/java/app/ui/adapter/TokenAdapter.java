/*
 * Shows charge token rows together with empty, loading, no BLE connection and failed state rows,
 * each state being a layout with its own factory. The empty, loading and failed pairs match those
 * in ScheduleAdapter, and the no BLE connection pair matches SessionsAdapter.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.ChargeTokenItem;
import app.charging.items.EmptyChargeTokenItem;
import app.charging.items.FailedStateVm;
import app.charging.items.LoadingStateItem;
import app.charging.items.NoBleConnectionItem;

public final class TokenAdapter extends BaseItemAdapter {

    public TokenAdapter() {
        viewHolderFactories.put(R.layout.item_hc_charge_token_empty_state, new EmptyChargeTokenItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_charge_token, new ChargeTokenItem.ChargeTokenItemFactory());
        viewHolderFactories.put(R.layout.item_hc_loading_state, new LoadingStateItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_no_ble_connection, new NoBleConnectionItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_failed_state, new FailedStateVm.FailedStateFactory());
    }
}
