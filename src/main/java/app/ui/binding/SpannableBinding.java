/*
 * Abstract base that exposes the label and value text views and the two CharSequence variables of
 * a label and value row. Implementations store the texts in primaryText and secondaryText and
 * write them to the views when bindings run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a row with a label and a value text, which may be spannable (links).
 */
public abstract class SpannableBinding extends ViewDataBinding {
    public CharSequence primaryText;
    public CharSequence secondaryText;
    public final TextView labelTextView;
    public final TextView valueTextView;

    public SpannableBinding(Object bindingComponent, View root, int localFieldCount,
            TextView labelTextView, TextView valueTextView) {
        super(bindingComponent, root, localFieldCount);
        this.labelTextView = labelTextView;
        this.valueTextView = valueTextView;
    }

    public abstract void setPrimaryText(CharSequence primaryText);

    public abstract void setSecondaryText(CharSequence secondaryText);
}
