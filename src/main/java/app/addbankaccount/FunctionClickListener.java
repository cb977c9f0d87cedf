package app.addbankaccount;

import android.view.View;

/**
 * Adapts a no-argument function to a click listener; the view is not passed on.
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final x1.m.a.a action;

    public FunctionClickListener(x1.m.a.a action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
