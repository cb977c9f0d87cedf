/*
 * Subheading row shaped like HeadLineItem: a title plus a divider flag that isDraggable returns,
 * with padding_16 as both margins. Its only constructor takes a mask argument.
 */
package app.business.items;

import app.ui.sections.BaseRecyclerItem;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SubHeadLineItem extends BaseRecyclerItem {

    @NotNull
    public final String title;
    public final boolean hasDivider;

    public SubHeadLineItem(@NotNull String title, boolean hasDivider, int mask) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        // Bit 2 of mask falls back to false for hasDivider.
        boolean divider = (mask & 2) != 0 ? false : hasDivider;
        this.title = title;
        // Example: (title, true, 2) stores false, while (title, true, 0) stores true.
        this.hasDivider = divider;
    }

    @Override
    public boolean isDraggable() {
        return hasDivider;
    }

    @Override
    public int getViewType() {
        return R.layout.item_sub_head_line_header;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.padding_16;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.padding_16;
    }
}
