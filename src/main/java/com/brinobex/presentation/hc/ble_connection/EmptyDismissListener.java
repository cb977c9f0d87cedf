/*
 * A dismiss listener that does nothing, shared as a single INSTANCE and used when the
 * location-permission dialog closes.
 */
package com.brinobex.presentation.hc.ble_connection;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    public static final EmptyDismissListener INSTANCE = new EmptyDismissListener();

    public EmptyDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
