/*
 * Lists management entries and line menu rows, registering one factory for each of the two
 * layouts; rows of any other view type cannot be created.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.HcLineMenuItem;
import app.charging.items.ManagementItemVm;

public final class ManagementAdapter extends BaseItemAdapter {

    public ManagementAdapter() {
        viewHolderFactories.put(R.layout.item_hc_management_item, new ManagementItemVm.ManagementItemFactory());
        viewHolderFactories.put(R.layout.item_hc_line_menu, new HcLineMenuItem.Factory());

    }
}
