/*
 * Maps six row layouts to the factories of their holders, covering a header, a reset row,
 * connector and power choices, and other filter rows; the adapter forwards no row events itself.
 * The class is not final, so a subclass constructor can register more layouts after this one runs.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.ui.holders.BindingItemHolder;
import app.ui.holders.AltBindingItemHolder;
import app.ui.holders.ChoiceBindingHolder;
import app.ui.holders.ConnectorListViewHolder;
import app.ui.holders.PaymentMethodHolder;
import app.ui.holders.SimpleBindingHolder;

public class ConnectorFilterAdapter extends BaseItemAdapter {
    public ConnectorFilterAdapter() {
        viewHolderFactories.put(R.layout.item_add_vehicle, new PaymentMethodHolder.Factory());
        viewHolderFactories.put(R.layout.item_two_state_tool_tip, new BindingItemHolder.FactoryImpl());
        viewHolderFactories.put(R.layout.item_head_line_header, new SimpleBindingHolder.SimpleBindingHolderFactory());
        viewHolderFactories.put(R.layout.item_reset_filter, new AltBindingItemHolder.AltBindingItemHolderFactory());
        viewHolderFactories.put(R.layout.item_connectors, new ConnectorListViewHolder.Factory());
        viewHolderFactories.put(R.layout.item_filter_power, new ChoiceBindingHolder.ChoiceBindingHolderFactory());
    }
}
