/*
 * Touch listener for a text view. When a touch is released, it checks whether the touch's x
 * position lies within the right compound drawable and, if so, runs the callback and consumes the
 * event.
 */
package app.ui.components.touch;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the given action when a touch on the text view is released over its right compound
 * drawable; every other touch is left to the view.
 */
public final class DrawableRightTouchListener implements View.OnTouchListener {
    // Index of the right drawable in getCompoundDrawables()
    private static final int DRAWABLE_RIGHT = 2;

    public final TextView textView;
    public final Function0<Unit> onDrawableClick;

    public DrawableRightTouchListener(TextView textView, Function0<Unit> onDrawableClick) {
        this.textView = textView;
        this.onDrawableClick = onDrawableClick;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Down and move events are never consumed, so the view keeps its normal pressed state and
        // scrolling.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        Drawable drawable = textView.getCompoundDrawables()[DRAWABLE_RIGHT];
        if (drawable == null) {
            return false;
        }
        // Measured from the view's own left edge, as event.getX() is. For a view 300 px wide with
        // 16 px right padding and a 24 px drawable, the drawable starts at x 260.
        int drawableStart = textView.getRight() - textView.getLeft() - textView.getPaddingRight()
                - drawable.getBounds().width();
        if (event.getX() >= drawableStart) {
            onDrawableClick.invoke();
            return true;
        }
        return false;
    }
}
