package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a binding that shows a single string. The subclass owns the views and dirty tracking.
 */
public abstract class TextBindingBase2 extends ViewDataBinding {
    /**
     * Bound text.
     */
    public String text;

    /**
     * Constructor.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     * @param localFieldCount  The number of observed local fields.
     */
    public TextBindingBase2(Object bindingComponent, View root, int localFieldCount) {
        // Passes the observed field count to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Set the text value.
     *
     * @param text The new value.
     */
    public abstract void setText(String text);
}
