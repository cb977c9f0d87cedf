/*
 * A shared listener with no state that dismisses its dialog; AddCardDialogAction uses it for the
 * Cancel button.
 */
package app.hc.main;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
