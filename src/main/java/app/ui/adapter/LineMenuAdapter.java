/*
 * Builds menu lists from link, line menu and text-only rows, each registered by layout id; the
 * line menu layout is the one the management, menu, session filter and session sub-item adapters
 * also use.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.HcLineMenuItem;
import app.charging.items.LinkItem;
import app.charging.items.OnlyTextItem;

public final class LineMenuAdapter extends BaseItemAdapter {
    public LineMenuAdapter() {
        viewHolderFactories.put(R.layout.item_hc_link_item, new LinkItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_line_menu, new HcLineMenuItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_only_text_item, new OnlyTextItem.Factory());

    }
}
