/*
 * A header row that reuses its level as the top margin and is draggable exactly when sticky is
 * true.
 */
package app.business.items;

import app.ui.sections.BaseRecyclerItem;
import com.brinobex.businessapp.R;

public class StickyHeaderItem extends BaseRecyclerItem {

    public final int level;
    public final boolean sticky;
    public final String title;

    public StickyHeaderItem(int level, boolean sticky, String title) {
        this.level = level;
        this.sticky = sticky;
        this.title = title;
    }

    @Override
    public int getTopMargin() {
        return level;
    }

    @Override
    public int getViewType() {
        return R.layout.item_header_3;
    }

    @Override
    public boolean isDraggable() {
        // Unlike NumberedHeaderItem and TitleHeaderItem, which are always draggable, this header
        // depends on its flag.
        return sticky;
    }
}
