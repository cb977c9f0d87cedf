/*
 * Applies per-item top and bottom padding to each child view instead of reserving offsets around
 * it. The values come as dimension resource ids from the adapter's RecyclerItem at that position.
 * The view's first-seen padding, cached in a view tag, is the fallback, and left and right padding
 * stay as they are.
 */
package app.ui.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.businessapp.R;

import app.ui.sections.BaseItemAdapter;
import app.ui.sections.RecyclerItem;

@Deprecated
public class ItemPaddingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        final Resources resources = view.getContext().getResources();
        // The layout's own padding, kept from the view's first pass, so that a recycled view gets
        // it back wherever its new item doesn't override it.
        if (view.getTag(R.id.layout_padding) == null) {
            view.setTag(R.id.layout_padding, new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
        }
        final Rect layoutPadding = (Rect) view.getTag(R.id.layout_padding);

        final int top;
        final RecyclerView.Adapter topAdapter = parent.getAdapter();
        Object topItem;
        // getTopMargin is read as a dimension resource id, not pixels, because it is resolved
        // through the resources below.
        final int topResId = topAdapter instanceof BaseItemAdapter && ((topItem = ((BaseItemAdapter) topAdapter).getItem(adapterPosition)) instanceof RecyclerItem) ? ((RecyclerItem) topItem).getTopMargin() : R.dimen.do_not_override;
        final int defaultTop = layoutPadding.top;
        // do_not_override keeps the layout's own padding. It also applies when the adapter isn't a
        // BaseItemAdapter or the item isn't a RecyclerItem.
        if (topResId == R.dimen.do_not_override) {
            top = defaultTop;
        } else {
            top = resources.getDimensionPixelOffset(topResId);
        }
        final int bottom;
        final RecyclerView.Adapter bottomAdapter = parent.getAdapter();
        Object bottomItem;
        // Same lookup as for the top, repeated for the bottom margin with the same fallback.
        final int bottomResId = bottomAdapter instanceof BaseItemAdapter && ((bottomItem = ((BaseItemAdapter) bottomAdapter).getItem(adapterPosition)) instanceof RecyclerItem) ? ((RecyclerItem) bottomItem).getBottomMargin() : R.dimen.do_not_override;
        final int defaultBottom = layoutPadding.bottom;
        if (bottomResId == R.dimen.do_not_override) {
            bottom = defaultBottom;
        } else {
            bottom = resources.getDimensionPixelOffset(bottomResId);
        }
        // Padding is set on the view itself, so the content shrinks rather than the slot growing.
        // For example, a tag holding top 16 and an item returning do_not_override for the top
        // restores 16 after the view is recycled from an item that set 4.
        view.setPadding(
                view.getPaddingLeft(),
                top,
                view.getPaddingRight(),
                bottom
        );
        // No decoration space is reserved; all spacing comes from the padding above.
        outRect.set(0, 0, 0, 0);
    }
}
