/*
 * Draws section and item dividers around list items according to each item's DecorationProvider.
 * The provider is taken from the view holder or, failing that, from the item of a
 * CompositeAdapter's delegate. getItemOffsets reserves the leading and trailing space for both
 * divider kinds; onDraw then paints section dividers under the items, and onDrawOver paints inset
 * item dividers on top. drawBefore and drawAfter each place one divider at the start or end of a
 * child's decorated bounds, shifted by its current translation, following the orientation field.
 * Both drawing passes clip to the parent's padding when it clips to padding, and restore the
 * canvas afterwards.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import kotlin.Unit;

import app.ui.adapter.CompositeAdapter;
import app.ui.sections.DecorationProvider;
import app.ui.sections.Divider;
import app.ui.sections.Divider2;

/**
 * Reads each item's leading and trailing Divider2. NoPadding uses sectionDivider drawn full
 * width under the items; Inset uses itemDivider narrowed by its padding and drawn over them; any
 * other type reserves no space.
 */
public final class SectionDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * A divider's height is its thickness in pixels in either orientation; a null drawable still
     * gets its space reserved but paints nothing.
     */
    public final Divider sectionDivider;
    public final Divider itemDivider;
    public final int orientation;
    /**
     * Scratch rect refilled with each child's decorated bounds in both drawing passes; its values
     * hold only for the current child.
     */
    public final Rect bounds;

    public SectionDividerDecoration(
            final Divider sectionDivider,
            final Divider itemDivider,
            final int _orientation,
            final int flags
    ) {
        // bit 4 of flags means the orientation was not given and defaults to vertical
        final int orientation = (flags & 0b100) != 0x0 ? RecyclerView.VERTICAL : _orientation;

        this.sectionDivider = sectionDivider;
        this.itemDivider = itemDivider;
        this.orientation = orientation;
        this.bounds = new Rect();
    }

    /**
     * Paints the divider at the leading edge of bounds: downward from bounds.top when vertical,
     * rightward from bounds.left when horizontal. Only the cross-axis limits come from the draw
     * arguments, so drawLeft and drawRight are ignored in horizontal orientation.
     */
    public final void drawBefore(
            final Canvas c,
            final int drawLeft,
            final int drawTop,
            final int drawRight,
            final int drawBottom,
            final View child,
            final Rect bounds,
            final Divider divider
    ) {
        final Drawable drawable = divider.drawable;
        if (drawable != null) {
            if (orientation == RecyclerView.VERTICAL) {
                final int topWithTranslation = bounds.top + Math.round(ViewCompat.getTranslationY(child));
                final int bottomWithTranslation = topWithTranslation + divider.height;

                drawable.setBounds(drawLeft, topWithTranslation, drawRight, bottomWithTranslation);
            } else {
                final int leftWithTranslation = bounds.left + Math.round(ViewCompat.getTranslationX(child));
                final int rightWithTranslation = leftWithTranslation + divider.height;

                drawable.setBounds(leftWithTranslation, drawTop, rightWithTranslation, drawBottom);
            }
            drawable.draw(c);
        }
    }

    /**
     * Paints the divider so it ends at the trailing edge of bounds; for example, bounds.bottom
     * 300, translationY 0 and height 2 give 298 to 300. The main-axis parameters are overwritten
     * here, so only the cross-axis ones passed in take effect.
     */
    public final void drawAfter(
            final Canvas c,
            int drawLeft,
            int drawTop,
            int drawRight,
            int drawBottom,
            final View child,
            final Rect bounds,
            final Divider divider
    ) {
        final Drawable drawable = divider.drawable;
        if (drawable != null) {
            if (orientation == RecyclerView.VERTICAL) {
                final int topWithoutDividerHeightAndWithTranslation = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
                drawTop = topWithoutDividerHeightAndWithTranslation - divider.height;
                drawBottom = topWithoutDividerHeightAndWithTranslation;

                drawable.setBounds(drawLeft, drawTop, drawRight, drawBottom);
            } else {
                final int leftWithoutDividerWidth = bounds.right + Math.round(ViewCompat.getTranslationX(child));
                drawLeft = leftWithoutDividerWidth - divider.height;
                drawRight = leftWithoutDividerWidth;

                drawable.setBounds(drawLeft, drawTop, drawRight, drawBottom);
            }
            drawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(
            final Rect outRect,
            final View view,
            final RecyclerView parent,
            final RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);

        final int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // Unit.INSTANCE from findDecorItem fails this test, so items without a provider get zero
        // offsets.
        final Object decorItem = findDecorItem(view, parent);
        if (decorItem instanceof DecorationProvider) {
            final DecorationProvider decorationProvider = (DecorationProvider) decorItem;

            final Divider2 leadingDivider = decorationProvider.getLeadingDivider();
            // NoPadding is matched by equality with its single instance and Inset by type; any
            // other Divider2 reserves 0. For example, a NoPadding leading divider with section
            // height 8 and an Inset trailing divider with item height 1 give vertical offsets 0,
            // 8, 0, 1.
            final int top =
                    Objects.equals(leadingDivider, Divider2.NoPadding.Instance) ? sectionDivider.height :
                    leadingDivider instanceof Divider2.Inset ? itemDivider.height :
                    0;
            final Divider2 trailingDivider = decorationProvider.getTrailingDivider();
            final int bottom =
                    Objects.equals(trailingDivider, Divider2.NoPadding.Instance) ? sectionDivider.height :
                            trailingDivider instanceof Divider2.Inset ? itemDivider.height :
                                    0;
            if (orientation == RecyclerView.VERTICAL) {
                outRect.set(0, top, 0, bottom);
            } else {
                // In horizontal lists, leading maps to left and trailing to right.
                outRect.set(top, 0, bottom, 0);
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Returns the view holder when it is a provider itself, otherwise the composite delegate's
     * item at the child's position, otherwise Unit.INSTANCE as a non-provider marker. Both callers
     * test the result with instanceof rather than against null.
     */
    public final Object findDecorItem(final View child, final RecyclerView parent) {
        final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
        if (viewHolder instanceof DecorationProvider) {
            return viewHolder;
        }

        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof CompositeAdapter) {
            final int adapterPosition = parent.getChildAdapterPosition(child);
            // Both callers skip children at NO_POSITION before reaching this lookup.
            final Object item = ((CompositeAdapter) adapter).delegate.getItem(adapterPosition);
            if (item instanceof DecorationProvider) {
                return item;
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getLayoutManager() == null) {
            return;
        }

        // Saved so that the padding clip below is undone by restore at the end and doesn't carry
        // into later drawing.
        c.save();

        final int drawLeft;
        final int drawTop;
        final int drawRight;
        final int drawBottom;

        if (parent.getClipToPadding()) {
            drawLeft = parent.getPaddingLeft();
            drawTop = parent.getPaddingTop();
            drawRight = parent.getWidth() - parent.getPaddingRight();
            drawBottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(drawLeft, drawTop, drawRight, drawBottom);
        } else {
            drawLeft = 0;
            drawTop = 0;
            drawRight = parent.getWidth();
            drawBottom = parent.getHeight();
        }

        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);

            final int adapterPosition = parent.getChildAdapterPosition(child);

            // These bounds include the offsets from getItemOffsets, so the divider lands in the
            // reserved space rather than on the item.
            parent.getDecoratedBoundsWithMargins(child, bounds);

            if (adapterPosition == RecyclerView.NO_POSITION) {
                continue;
            }
            final Object decorItem = findDecorItem(child, parent);
            if (decorItem instanceof DecorationProvider) {
                final DecorationProvider decorationProvider = (DecorationProvider) decorItem;
                // Section dividers are drawn here, beneath the item views, across the full draw
                // width.
                if (Objects.equals(decorationProvider.getLeadingDivider(), Divider2.NoPadding.Instance)) {
                    drawBefore(
                            c,
                            drawLeft,
                            drawTop,
                            drawRight,
                            drawBottom,
                            child,
                            bounds,
                            sectionDivider
                    );
                }

                if (Objects.equals(decorationProvider.getTrailingDivider(), Divider2.NoPadding.Instance)) {
                    drawAfter(
                            c,
                            drawLeft,
                            drawTop,
                            drawRight,
                            drawBottom,
                            child,
                            bounds,
                            sectionDivider
                    );
                }
            }
        }

        c.restore();
    }

    @Override
    public void onDrawOver(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getLayoutManager() == null) {
            return;
        }

        c.save();

        final int drawLeft;
        final int drawTop;
        final int drawRight;
        final int drawBottom;

        if (parent.getClipToPadding()) {
            drawLeft = parent.getPaddingLeft();
            drawTop = parent.getPaddingTop();
            drawRight = parent.getWidth() - parent.getPaddingRight();
            drawBottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(drawLeft, drawTop, drawRight, drawBottom);
        } else {
            drawLeft = 0;
            drawTop = 0;
            drawRight = parent.getWidth();
            drawBottom = parent.getHeight();
        }

        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);

            final int adapterPosition = parent.getChildAdapterPosition(child);

            parent.getDecoratedBoundsWithMargins(child, bounds);

            if (adapterPosition == RecyclerView.NO_POSITION) {
                continue;
            }
            final Object decorItem = findDecorItem(child, parent);
            if (decorItem instanceof DecorationProvider) {
                final DecorationProvider decorationProvider = (DecorationProvider) decorItem;
                // Inset dividers are drawn over the item views, narrowed on both sides by the
                // provider's padding; for example, width 400 with no clip and padding 16 draws
                // from 16 to 384.
                if (decorationProvider.getLeadingDivider() instanceof Divider2.Inset) {
                    drawBefore(
                            c,
                            drawLeft + decorationProvider.getLeadingDivider().padding,
                            drawTop,
                            drawRight - decorationProvider.getLeadingDivider().padding,
                            drawBottom,
                            child,
                            bounds,
                            itemDivider
                    );
                }
                // The trailing inset uses the trailing divider's own padding, which may differ
                // from the leading one.
                if (decorationProvider.getTrailingDivider() instanceof Divider2.Inset) {
                    drawAfter(
                            c,
                            drawLeft + decorationProvider.getTrailingDivider().padding,
                            drawTop,
                            drawRight - decorationProvider.getTrailingDivider().padding,
                            drawBottom,
                            child,
                            bounds,
                            itemDivider
                    );
                }
            }
        }

        c.restore();
    }
}
