/*
 * Abstract base for a binding with a single TextView, exposed as count; subclasses implement
 * setIndex and can keep the value in index.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    public int index;
    public final TextView count;

    public abstract void setIndex(int index);
    public SingleTextBinding3(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.count = text;
    }
}
