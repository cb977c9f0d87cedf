/*
 * Routes an outside touch on a dialog to one callback, choosing the route by whether the sheet's
 * outside view can be found.
 */
package app.addbankaccount

import android.app.Dialog
import android.view.View

/**
 * Runs [onTouchOutside] when the user touches the area outside the dialog's sheet. A bottom sheet
 * dialog has its own outside view, which takes the click; any other dialog cancels on an outside
 * touch and reports the cancel.
 */
fun Dialog.setOnTouchOutsideDialog(onTouchOutside: () -> Unit) {
    val outside = findViewById<View>(com.google.android.material.R.id.touch_outside)
    // The lookup also gives null when the sheet's layout isn't built yet, and then the fallback
    // branch runs.
    if (outside != null) {
        // This replaces any click listener the view already had, so whatever that listener did on
        // an outside touch no longer happens unless onTouchOutside does it.
        outside.setOnClickListener { onTouchOutside() }
    } else {
        setCanceledOnTouchOutside(true)
        // A cancel by the back button also reaches this listener, which replaces any cancel
        // listener set earlier.
        setOnCancelListener { onTouchOutside() }
    }
}
