/*
 * Shows connector rows, registering the single item_connector layout with its holder factory.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.ConnectorItemVm;

public final class ChargePointAdapter extends BaseItemAdapter {
    public ChargePointAdapter() {
        viewHolderFactories.put(R.layout.item_connector, new ConnectorItemVm.ConnectorItemFactory());
    }
}
