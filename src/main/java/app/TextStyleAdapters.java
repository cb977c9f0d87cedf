/*
 * Holds one static adapter that hands a style resource to TextViewCompat, which applies it as the
 * view's text appearance on every API level.
 */
package app;

import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

/**
 * Binding adapter that applies a text appearance style to a text view.
 */
public final class TextStyleAdapters {

    private TextStyleAdapters() {
    }

    public static void setTextStyle(TextView view, @StyleRes int style) {
        TextViewCompat.setTextAppearance(view, style);
    }
}
