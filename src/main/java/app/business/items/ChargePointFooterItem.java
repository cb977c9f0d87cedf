/*
 * Footer row with optional, possibly null text. Its view type is the footer_charge_point layout,
 * and it always reports itself as draggable.
 */
package app.business.items;

import app.ui.sections.BaseRecyclerItem;

import com.brinobex.businessapp.R;

import org.jetbrains.annotations.Nullable;

public class ChargePointFooterItem extends BaseRecyclerItem {

    @Nullable
    public final String text;

    public ChargePointFooterItem(@Nullable String text) {
        this.text = text;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public int getViewType() {
        return R.layout.footer_charge_point;
    }
}
