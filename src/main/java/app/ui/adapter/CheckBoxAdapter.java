/*
 * Lists check box rows in two layouts, a plain check box text row and a filter-all variant, each
 * built by its item class's factory.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.CheckBoxTextItem;
import app.charging.items.CheckBoxTextItem2;

public final class CheckBoxAdapter extends BaseItemAdapter {

    public CheckBoxAdapter() {
        viewHolderFactories.put(R.layout.item_hc_check_box_text, new CheckBoxTextItem.Factory());
        viewHolderFactories.put(R.layout.item_hc_filter_all_check_box_text, new CheckBoxTextItem2.Factory());
    }
}
