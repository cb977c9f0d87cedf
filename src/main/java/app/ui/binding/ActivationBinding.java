/*
 * Abstract binding that holds a ResetFilterVm as its view model and leaves the setter to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.charging.items.ResetFilterVm;

public abstract class ActivationBinding extends ViewDataBinding {
    public ResetFilterVm viewModel;

    public ActivationBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ResetFilterVm viewModel);
}
