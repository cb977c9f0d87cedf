/*
 * Section heading row with a title and an isDivider flag, and isDraggable returns that same flag.
 * Both margins return the padding_16 dimension resource id rather than a pixel value.
 */
package app.business.items;

import app.ui.sections.BaseRecyclerItem;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HeadLineItem extends BaseRecyclerItem {
    @NotNull
    public final String title;
    public final boolean isDivider;

    public HeadLineItem(@NotNull String title, boolean isDivider) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
        this.isDivider = isDivider;
    }

    @Override
    public boolean isDraggable() {
        return isDivider;
    }

    @Override
    public int getViewType() {
        return R.layout.item_head_line_header;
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
