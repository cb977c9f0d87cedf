/*
 * Abstract base for a row binding with no views of its own and a ClickableRowItem field, which
 * stays null until a subclass sets it; subclasses implement setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.charging.items.ClickableRowItem;

public abstract class BaseSettingBinding extends ViewDataBinding {

    public ClickableRowItem viewModel;

    public BaseSettingBinding(Object component, View view, int layoutRes) {
        super(component, view, layoutRes);
    }

    public abstract void setViewModel(ClickableRowItem item);

}
