/*
 * Registers two layouts, a header row built by SessionRowHolder and a radio button choice row,
 * each with its factory.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.RadioButtonItem;
import app.ui.holders.SessionRowHolder;

public class HeaderAdapter extends BaseItemAdapter {
    public HeaderAdapter() {
        viewHolderFactories.put(R.layout.item_header_2, new SessionRowHolder.Factory());
        viewHolderFactories.put(R.layout.item_choice_radio_button, new RadioButtonItem.Factory());
    }
}
