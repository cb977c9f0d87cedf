/*
 * Builds the menu from three row kinds, a more-menu entry, a line menu row and a sign-out row,
 * each resolved by layout id when its holder is created.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.HcLineMenuItem;
import app.charging.items.HcMoreMenuItem;
import app.charging.items.SignOutItem;

public final class MenuAdapter extends BaseItemAdapter {
    public MenuAdapter() {
        viewHolderFactories.put(R.layout.item_hc_menu, new HcMoreMenuItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_line_menu, new HcLineMenuItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_sing_out, new SignOutItem.Factory());
    }
}
