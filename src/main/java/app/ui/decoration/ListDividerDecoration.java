/*
 * Draws the theme's list divider before each item that is a draggable RecyclerItem in a
 * BaseItemAdapter, and reserves matching space. The space goes above the item in vertical
 * orientation and to its left otherwise. shouldDrawAt is the one test both getItemOffsets and
 * onDraw use, so the reserved gap and the painted line stay in step. The divider's intrinsic
 * height or width sets the gap's size.
 */
package app.ui.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.sections.BaseItemAdapter;
import app.ui.sections.RecyclerItem;

@Deprecated
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public final Drawable divider;
    public final int orientation;

    public ListDividerDecoration(final Context context, final int orientation) {
        this.orientation = orientation;
        // The TypedArray is released right after reading so its buffer goes back to the pool.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * False for any adapter that isn't a BaseItemAdapter and for items that aren't RecyclerItem,
     * so such lists get no dividers.
     */
    public final boolean shouldDrawAt(final RecyclerView parent, final int position) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof BaseItemAdapter) {
            Object item = ((BaseItemAdapter) adapter).getItem(position);
            return item instanceof RecyclerItem && ((RecyclerItem) item).isDraggable();
        } else {
            return false;
        }
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        final int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (shouldDrawAt(parent, adapterPosition)) {
            // Any orientation value other than vertical is treated as horizontal, here and in
            // onDraw.
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, divider.getIntrinsicHeight(), 0, 0);
            } else {
                outRect.set(divider.getIntrinsicWidth(), 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The line spans the parent's width inside its left and right padding.
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = parent.getChildAt(i);
                final int adapterPosition = parent.getChildAdapterPosition(child);
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    continue;
                }
                if (!shouldDrawAt(parent, adapterPosition)) {
                    continue;
                }
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // the divider sits directly above the child
                final int bottom = child.getTop() - params.topMargin - Math.round(ViewCompat.getTranslationY(child));
                // With child top 100, topMargin 4, no translation and an intrinsic height of 2,
                // the divider covers 94 to 96.
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = parent.getChildAt(i);
                final int adapterPosition = parent.getChildAdapterPosition(child);
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    continue;
                }
                if (!shouldDrawAt(parent, adapterPosition)) {
                    continue;
                }
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The start edge also steps back by the child's own left padding, so the divider
                // sits that much further left than the margin edge alone would put it.
                final int left = child.getLeft() - child.getPaddingLeft() - params.leftMargin - Math.round(ViewCompat.getTranslationX(child));
                final int right = left + divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
