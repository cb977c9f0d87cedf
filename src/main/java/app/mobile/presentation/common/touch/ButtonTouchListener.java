/*
 * One shared, stateless listener sets a view's alpha to half on touch down and back to fully
 * opaque on up or cancel.
 */
package app.mobile.presentation.common.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a button while a finger is down on it and restores it when the touch ends or is
 * cancelled. The touch is never consumed, so the button's own click handling still runs.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
    public static final ButtonTouchListener INSTANCE = new ButtonTouchListener();

    private static final float PRESSED_ALPHA = 0.5f;

    private ButtonTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The masked action drops the pointer index, so a second finger's pointer down or pointer
        // up falls to default and leaves the alpha as it is.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
