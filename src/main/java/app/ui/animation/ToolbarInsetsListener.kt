/*
 * Sets the toolbar's top margin to the window's top system inset so it is pushed below that area,
 * and returns the insets unconsumed.
 */
package app.ui.animation

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class ToolbarInsetsListener(
    private val toolbar: Toolbar
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(toolbar.layoutParams as ConstraintLayout.LayoutParams) {
            topMargin = insets.systemWindowInsetTop
            // Reassigning the params makes the toolbar lay out again with the new margin.
            toolbar.layoutParams = this
        }

        return insets
    }
}
