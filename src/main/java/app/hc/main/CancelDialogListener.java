/*
 * A shared listener with no state that only dismisses its own dialog; LogoutDialogAction uses it
 * for Cancel.
 */
package app.hc.main;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
