/*
 * Abstract binding with no views of its own that holds a HeadLineItem. Subclasses implement
 * setViewModel to store the item and bind it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.business.items.HeadLineItem;

public abstract class StateBinding extends ViewDataBinding {

    // variables
    @Nullable
    public HeadLineItem viewModel;

    public StateBinding(Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable HeadLineItem ViewModel);
}
