/*
 * Adapts a no-argument function into a click listener that invokes it on every click and ignores
 * the clicked view.
 */
package app.addbankaccount;

import android.view.View;
import kotlin.jvm.functions.Function0;

public final class FunctionClickListener implements View.OnClickListener {
    public final Function0 action;

    public FunctionClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
