/*
 * Abstract binding that holds a boxed Boolean flag, which may be null, and a primitive int count,
 * each set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the co-brand logo view: flag shows or hides the logo and count picks its image.
 */
public abstract class FlagsBinding extends ViewDataBinding {
    public Boolean flag;
    public int count;

    public FlagsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setCount(int count);
}
