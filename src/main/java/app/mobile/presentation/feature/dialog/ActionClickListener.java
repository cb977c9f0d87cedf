package app.mobile.presentation.feature.dialog;

import android.content.DialogInterface;

/**
 * Runs the given action on any dialog button and ignores both the dialog and the button index.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final x1.m.a.a action;

    public ActionClickListener(x1.m.a.a action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
    }
}
