/*
 * Registers four row layouts with their factories, for status, not-activated, info label and
 * start/stop session rows; rows of any other view type cannot be created here.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.ChargePointNotActivatedItem;
import app.charging.items.ChargePointStatusItem;
import app.charging.items.InfoLabelItem;
import app.charging.items.StartStopSessionItem;

public final class ChargePointStatusAdapter extends BaseItemAdapter {

    public ChargePointStatusAdapter() {
        viewHolderFactories.put(R.layout.item_hc_charge_point_status, new ChargePointStatusItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_charge_point_not_activated, new ChargePointNotActivatedItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_info_label, new InfoLabelItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_start_stop_session, new StartStopSessionItem.Factory());

    }
}
