package app.view.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fires the action when a touch lands on the end compound drawable of the text view.
 */
public final class DrawableEndClickListener implements View.OnTouchListener {
    public final TextView textView;
    public final Function0 action;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkExpressionValueIsNotNull(event, "event");
        // Action code 0 is down, so one tap invokes the action once; the third
        // compound drawable must be non-null.
        if (event.getAction() == 0 && event.getRawX() >= this.textView.getRight() - this.textView.getCompoundDrawables()[2].getBounds().width()) {
            this.action.invoke();
        }

        // Returning false leaves the touch to the view's own handling.
        return false;
    }

    public DrawableEndClickListener(TextView textView, Function0 action) {
        this.textView = textView;
        this.action = action;
    }
}
