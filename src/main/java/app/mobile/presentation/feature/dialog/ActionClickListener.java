/*
 * Adapts a Kotlin no-argument function into a dialog button listener. Every click runs the stored
 * action and ignores both the dialog and the button index.
 */
package app.mobile.presentation.feature.dialog;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
    }
}
