/*
 * Maps four layouts to their factories: charge point access choices, charge card options, and the
 * loading and failed state rows, which the schedule, token and sessions adapters also register.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.ChargeCardOptionItem;
import app.charging.items.ChargePointAccessItem;
import app.charging.items.FailedStateVm;
import app.charging.items.LoadingStateItem;

public final class PreferencesAdapter extends BaseItemAdapter {

    public PreferencesAdapter() {
        viewHolderFactories.put(R.layout.item_cp_radio_group_preferences, new ChargePointAccessItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_charge_card_option_item, new ChargeCardOptionItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_loading_state, new LoadingStateItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_failed_state, new FailedStateVm.FailedStateFactory());
    }
}
