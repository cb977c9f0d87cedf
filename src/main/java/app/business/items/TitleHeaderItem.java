/*
 * A draggable title header with a subtitle, whose top and bottom paddings from the constructor
 * become its margins.
 */
package app.business.items;

import app.ui.sections.BaseRecyclerItem;
import com.brinobex.businessapp.R;

public class TitleHeaderItem extends BaseRecyclerItem {

    public final String title;
    public final String subtitle;
    public final int topPadding;
    public final int bottomPadding;

    public TitleHeaderItem(String title, String subtitle, int topPadding, int bottomPadding) {
        this.title = title;
        this.subtitle = subtitle;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public int getTopMargin() {
        // The paddings are returned unchanged as margins, so their units are whatever the caller
        // used, and nothing here rejects negative values.
        return topPadding;
    }

    @Override
    public int getBottomMargin() {
        return bottomPadding;
    }

    @Override
    public int getViewType() {
        return R.layout.item_header_1;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }
}
