/*
 * Lists home charge session sub-items alongside line menu rows, registering one factory for each
 * of the two layouts.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.HcLineMenuItem;
import app.charging.items.HomeChargeSessionItem;

public final class SessionSubItemAdapter extends BaseItemAdapter {

    public SessionSubItemAdapter(){
        viewHolderFactories.put(R.layout.item_hc_session_sub_item, new HomeChargeSessionItem.HomeChargeSessionItemFactory());
        viewHolderFactories.put(R.layout.item_hc_line_menu, new HcLineMenuItem.Factory());

    }
}
