/*
 * Abstract binding that holds a ConnectorStatusViewModel as its view model and leaves its setter
 * to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.charging.items.ConnectorStatusViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    public ConnectorStatusViewModel viewModel;

    public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ConnectorStatusViewModel viewModel);
}
