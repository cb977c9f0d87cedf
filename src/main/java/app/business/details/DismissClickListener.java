/*
 * Shared stateless dialog listener that closes the dialog whatever button index it receives;
 * LogoutDialogAction uses it for cancel.
 */
package app.business.details;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
