/*
 * Static view helper that hands compound drawable tinting to TextViewCompat, which covers API
 * levels where the platform call is not available.
 */
package app.ui.components;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * View helpers shared by the custom button views.
 */
public final class ViewsExtensions {

    private ViewsExtensions() {
    }

    /**
     * Tints the compound drawables (the icons beside the text) of {@code textView} with
     * {@code color}; null removes the tint.
     */
    public static void setCompoundDrawableTint(TextView textView, ColorStateList color) {
        TextViewCompat.setCompoundDrawableTintList(textView, color);
    }
}
