/*
 * Dialog button handler that only closes the dialog it belongs to; it holds no state, so one
 * shared instance serves every dialog.
 */
package app.hc.scheduling.listeners;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
