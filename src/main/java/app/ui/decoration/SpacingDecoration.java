/*
 * Adds a fixed gap to the right and bottom of every item, and none to the left or top.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final float spacing;

    public SpacingDecoration(final float droidSpacing) {
        super();
        spacing = droidSpacing;
    }

    @Override
    public void getItemOffsets(
            final Rect outRect,
            final View view,
            final RecyclerView parent,
            final RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);

        // The float is cast to int, which truncates toward zero: a spacing of 8.7 gives 8 pixels.
        outRect.right = outRect.bottom = (int) spacing;
    }
}
