/*
 * Reserves a strip of dividerSize pixels below each item whose view holder implements the
 * DividerHolder marker, then paints the divider drawable into that strip. getItemOffsets sets
 * aside the space during layout, and onDraw fills it later, so both rely on the same holder test
 * and size. When the parent clips to padding, drawing is confined to its padded area.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class BottomDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Marker with no methods; a view holder opts into the bottom divider just by implementing it.
     */
    public interface DividerHolder {}

    public final Drawable divider;
    public final int dividerSize;

    /**
     * Scratch rect refilled for each child in onDraw, so no Rect is allocated per frame.
     */
    public final Rect bounds = new Rect();

    public BottomDividerDecoration(final Context context, final int dimension, final Drawable dividerDrawable) {
        super();
        // The dimension resource id is turned into whole pixels; getDimensionPixelOffset
        // truncates, so 1.5px becomes 1.
        dividerSize = context.getResources().getDimensionPixelOffset(dimension);
        divider = dividerDrawable;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Views without an adapter position, such as ones being removed, get no space.
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        outRect.set(0, 0, 0, parent.getChildViewHolder(view) instanceof DividerHolder ? dividerSize : 0);
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getLayoutManager() == null) {
            return;
        }

        c.save();

        final boolean clipToPadding = parent.getClipToPadding();
        final int drawLeft;
        final int drawRight;

        if (clipToPadding) {
            drawLeft = parent.getPaddingLeft();
            drawRight = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(
                    drawLeft,
                    parent.getPaddingTop(),
                    drawRight,
                    parent.getHeight() - parent.getPaddingBottom()
            );
        } else {
            drawLeft = 0;
            drawRight = parent.getWidth();
        }

        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
            parent.getDecoratedBoundsWithMargins(child, bounds);

            if (viewHolder instanceof DividerHolder) {
                // The strip follows the child while it animates: bottom 200 with translationY 10.4
                // gives 210, and dividerSize 2 puts the divider from 208 to 210.
                final int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
                final int top = bottom - dividerSize;

                divider.setBounds(drawLeft, top, drawRight, bottom);
                divider.draw(c);
            }
        }

        c.restore();
    }
}
