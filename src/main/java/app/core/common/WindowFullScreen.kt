/*
 * Window extension that makes the status bar transparent and lets the view's layout flags reach
 * the decor view.
 */
package app.core.common

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window

/**
 * Lets the activity's content draw under a transparent status bar whose icons stay dark, keeping the
 * flags the view already asked for (layout stable and full screen).
 */
fun Window.setFullScreen(activity: Activity, view: View) {
    // The transparent colour lets the content drawn under the bar show through.
    statusBarColor = Color.TRANSPARENT
    // Keeps the view's current flags and adds the light status bar flag, which makes the icons
    // dark. Flags not already set on the view are not added.
    decorView.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
