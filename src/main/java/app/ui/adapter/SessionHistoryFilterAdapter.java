/*
 * Builds the session history filter list from date range, access type and power filter rows plus
 * the line menu row, each registered under its layout id. The adapter wires no events; it only
 * maps layouts to factories.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.DateRangeFilterItem;
import app.charging.items.FilterPowerVm;
import app.charging.items.HcLineMenuItem;
import app.charging.items.SessionTypeFilterItem;

public final class SessionHistoryFilterAdapter extends BaseItemAdapter {

    public SessionHistoryFilterAdapter() {
        viewHolderFactories.put(R.layout.item_hc_session_history_filter_date_range, new DateRangeFilterItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_session_history_filter_type_of_acsess, new SessionTypeFilterItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_session_history_filter_power, new FilterPowerVm.FilterPowerFactory());
        viewHolderFactories.put(R.layout.item_hc_line_menu, new HcLineMenuItem.Factory());

    }
}
