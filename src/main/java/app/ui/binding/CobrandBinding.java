/*
 * Abstract binding that holds a TextLabelItem as its view model and leaves its setter to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.charging.items.TextLabelItem;

public abstract class CobrandBinding extends ViewDataBinding {
    public TextLabelItem viewModel;

    public CobrandBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(TextLabelItem viewModel);
}
