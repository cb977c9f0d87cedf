/*
 * Stateless click listener, shared through INSTANCE, that dismisses whichever dialog was clicked,
 * whatever button was pressed.
 */
package app.galrizo.ui;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
