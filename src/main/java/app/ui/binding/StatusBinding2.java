/*
 * Abstract binding that holds a FooterSettingsItem as its view model and leaves its setter to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.charging.items.FooterSettingsItem;

public abstract class StatusBinding2 extends ViewDataBinding {
    public FooterSettingsItem viewModel;

    public StatusBinding2(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(FooterSettingsItem viewModel);
}
