/*
 * Stateless button handler that only dismisses the dialog it is attached to; its single shared
 * instance can serve any number of dialogs.
 */
package firmware.update.flow;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
