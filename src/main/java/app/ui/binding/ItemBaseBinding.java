/*
 * Declares a binding base with no view fields that carries an InputTextItem, which subclasses
 * assign through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    // variables
    public app.charging.items.InputTextItem item;
    // methods
    public abstract void setItem(@Nullable app.charging.items.InputTextItem Item);
    /**
     * Only forwards the standard arguments to ViewDataBinding.
     */
    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
