/*
 * Abstract binding that holds a NumberedHeaderItem as its view model and leaves the setter to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.business.items.NumberedHeaderItem;

public abstract class FilterBinding extends ViewDataBinding {
    public NumberedHeaderItem viewModel;

    public FilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(NumberedHeaderItem viewModel);
}
