/*
 * Drives drag-to-reorder and swipe-to-dismiss for a RecyclerView through ItemTouchHelper. It
 * forwards moves and dismissals to a TouchAdapter and gives TouchSelectable holders start and end
 * callbacks. Grids drag in four directions, while other layouts drag vertically and swipe
 * horizontally. A dragged row is lifted above every other child by raising its elevation, and its
 * old elevation is saved as a view tag; a swiped row fades as it slides. onChildDraw writes that
 * tag and clearView restores and clears it, so the two must stay paired.
 */
package app.business.touch;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;

public class TouchCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every accepted move and every completed swipe as adapter positions.
     */
    public final TouchAdapter adapter;

    public TouchCallback(TouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is enabled for all holders, yet grids still cannot swipe because
        // getMovementFlags gives them no swipe directions.
        return true;
    }

    /**
     * Grids drag in all four directions and do not swipe; lists drag up and down and swipe to
     * either side.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }
        // START and END are relative flags, so in right-to-left layouts they map to the mirrored
        // sides.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    /**
     * Rows only trade places with rows of the same view type; the adapter applies the move.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter's boolean becomes ItemTouchHelper's answer, and returning false leaves the
        // dragged row where it is.
        return adapter.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the data changed since the
        // last layout, and that value is passed on unchanged.
        adapter.onItemDismissed(viewHolder.getAdapterPosition());
    }

    /**
     * Tells a TouchSelectable holder that a drag or swipe on it has started.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder with the idle state, and null fails the instanceof
        // test as well, so only drag and swipe starts reach onItemSelected. The end of a gesture
        // is signalled from clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof TouchSelectable) {
            ((TouchSelectable) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The tag holds the elevation saved in onChildDraw, and it is a Float only if this row was
        // lifted during a drag.
        Object tag = viewHolder.itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            ViewCompat.setElevation(viewHolder.itemView, (Float) tag);
        }
        // Clearing the tag lets the next drag of a recycled view save its elevation afresh,
        // because onChildDraw lifts only a view whose tag is null.
        viewHolder.itemView.setTag(R.id.item_touch_helper_previous_elevation, null);

        // Undoes what onChildDraw changed, both translations and the alpha set while swiping, so a
        // recycled view starts unshifted and opaque.
        viewHolder.itemView.setTranslationX(0f);
        viewHolder.itemView.setTranslationY(0f);
        viewHolder.itemView.setAlpha(1.0f);

        if (viewHolder instanceof TouchSelectable) {
            ((TouchSelectable) viewHolder).onItemCleared();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with distance: on a 400 px wide row, a dX of -100 gives 1 -
            // 100/400 = 0.75, and a full-width swipe reaches 0.
            float alpha = 1 - (Math.abs(dX) / viewHolder.itemView.getWidth());
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            /*
             * Fallback to default if not swiping
             */
            View view = viewHolder.itemView;
            // The lift happens once per drag: only while the finger is down and only if no
            // elevation has been saved yet, so repeated draw calls do not keep raising it.
            if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                final float elevation = ViewCompat.getElevation(view);
                float maxElevation = 0;
                final int childCount = recyclerView.getChildCount();
                // Scans every other child for the highest elevation, and the dragged view then
                // sits 1 above it; for example, children at 2 and 4 put it at 5.
                for (int i = 0; i < childCount; i++) {
                    final View child = recyclerView.getChildAt(i);
                    if (child == view) {
                        continue;
                    }
                    final float childElevation = ViewCompat.getElevation(child);
                    if (childElevation > maxElevation) {
                        maxElevation = childElevation;
                    }
                }
                ViewCompat.setElevation(view, maxElevation + 1f);
                // Stores the pre-drag elevation, boxed as a Float, so that clearView can restore
                // it.
                view.setTag(R.id.item_touch_helper_previous_elevation, elevation);
            }
            // Unlike the swipe branch, a drag keeps full alpha and also moves the view vertically.
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
    }
}
