/*
 * Disclaimer text row whose visible flag is also its isDraggable answer, so an invisible
 * disclaimer reports false.
 */
package app.business.items;

import app.ui.sections.BaseRecyclerItem;

import com.brinobex.businessapp.R;

public class DisclaimerItem extends BaseRecyclerItem {

    public final String text;
    public final boolean visible;

    public DisclaimerItem(String text, boolean visible) {
        this.text = text;
        this.visible = visible;
    }

    @Override
    public boolean isDraggable() {
        return visible;
    }

    @Override
    public int getViewType() {
        return R.layout.item_disclaimer;
    }
}
