/*
 * A draggable header row whose label is the given number followed by a period, with its level
 * reused as the top margin.
 */
package app.business.items;

import app.ui.sections.BaseRecyclerItem;
import com.brinobex.businessapp.R;

public class NumberedHeaderItem extends BaseRecyclerItem {

    public final int level;
    public final String label;
    public final String title;

    public NumberedHeaderItem(int level, int number, String title) {
        this.level = level;
        // For number 3 the label becomes "3."; a negative number keeps its sign, as in "-1.".
        this.label = number + ".";
        this.title = title;
    }

    @Override
    public int getTopMargin() {
        return level;
    }

    @Override
    public int getViewType() {
        return R.layout.item_header_2;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }
}
