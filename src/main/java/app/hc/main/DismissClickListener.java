/*
 * Shared stateless listener that only dismisses the dialog whose button was pressed;
 * CardStateAction uses it for Cancel.
 */
package app.hc.main;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
