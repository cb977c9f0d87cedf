/*
 * JvmName lets Java callers write ViewExtensions.setText(button, resId); the label is resolved
 * through the button's own context.
 */
@file:JvmName("ViewExtensions")

package app.addtoken.views

import androidx.annotation.StringRes
import com.brinobex.ui_components.views.HcPrimaryButtonView

/** Sets the button's label from a string resource. */
fun HcPrimaryButtonView.setText(@StringRes textRes: Int) {
    textButton = context.getString(textRes)
}
