/*
 * Dialog button handler that only dismisses its dialog; the overlap error alert uses it for its OK
 * button.
 */
package app.hc.scheduling.listeners;

import android.content.DialogInterface;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {

    /**
     * Stateless, so one shared instance is enough.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
