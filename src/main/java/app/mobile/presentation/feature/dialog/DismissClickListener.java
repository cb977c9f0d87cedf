/*
 * A stateless, shared dialog button listener. It dismisses whichever dialog was clicked, whatever
 * the button index passed in.
 */
package app.mobile.presentation.feature.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
