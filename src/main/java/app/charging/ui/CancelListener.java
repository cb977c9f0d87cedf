/*
 * Bridges dialog cancellation to a Kotlin no-argument callback, invoking it on every cancel and
 * ignoring which dialog fired.
 */
package app.charging.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final Function0 onCancel;

    public CancelListener(Function0 onCancel) { this.onCancel = onCancel; }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.onCancel.invoke();
    }
}
