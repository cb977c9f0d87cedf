/*
 * A list item holding a hint string and a visibility flag, using a layout resource as its view
 * type.
 */
package app.business.items;

import app.ui.sections.BaseRecyclerItem;
import com.brinobex.businessapp.R;

public class HintItem extends BaseRecyclerItem {

    public final String hint;
    public final boolean visible;

    public HintItem(String hint, boolean visible) {
        this.hint = hint;
        this.visible = visible;
    }

    @Override
    public int getViewType() {
        return R.layout.item_hint;
    }

    @Override
    public boolean isDraggable() {
        // Draggability simply mirrors the visible flag.
        return visible;
    }
}
