package app.main.ui.common.formatting;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * A transformation method that leaves the last four characters exposed and masks the rest with
 * four bullet points and a space, padded at the start to the original length. If the input is
 * shorter than 9 characters, no transformation happens.
 */
public class MaskedTransformation implements TransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Shorter input is returned unchanged. Because length drops to zero, an empty string also
        // passes through.
        if (source.length() >= 9) {
            StringBuilder transformed = new StringBuilder("••••" + " ");
            transformed.append(source.subSequence(source.length() - 4, source.length()));
            // Pads the start with default chars so the output length equals the input. For
            // example, 16 characters give 5 mask characters plus 4 visible, and 7 padding
            // characters are inserted.
            transformed.insert(0, new char[source.length() - transformed.length()]);
            source = transformed.toString();
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
            Rect previouslyFocusedRect) {}
}
