/*
 * Declares a binding base with no view fields that carries a SubHeadLineItem value, which
 * subclasses assign through setValue.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ValueBaseBinding extends ViewDataBinding {
    // variables
    public app.business.items.SubHeadLineItem value;
    // methods
    public abstract void setValue(@Nullable app.business.items.SubHeadLineItem Value);
    /**
     * Only forwards the standard arguments to ViewDataBinding.
     */
    public ValueBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
