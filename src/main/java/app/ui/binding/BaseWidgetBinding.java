/*
 * Abstract base for a binding with no views of its own and a HintItem field, which is null until a
 * subclass sets it; subclasses implement setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.business.items.HintItem;

public abstract class BaseWidgetBinding extends ViewDataBinding {

    public HintItem viewModel;

    public BaseWidgetBinding(Object component, View view, int layoutRes) {
        super(component, view, layoutRes);
    }

    public abstract void setViewModel(HintItem item);

}
