/*
 * Abstract binding for an input layout with an action bar stub and an included action binding;
 * subclasses bind a ScreenViewModel through setItem, and item is the field for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.business.details.StateHolder.ScreenViewModel;

import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

public abstract class InputActionBindingBase extends ViewDataBinding {
    public ScreenViewModel item;
    public final InputLayout inputLayout;
    /**
     * A ViewStubProxy, so the action bar view exists only after the stub has been inflated.
     */
    public final ViewStubProxy actionBar;
    public final ViewAction2Binding actionBinding;

    public InputActionBindingBase(Object component, View root, int bloccalFieldId, InputLayout inputLayout,
            ViewStubProxy actionBar, ViewAction2Binding actionBinding, TextView header) {
        super(component, root, bloccalFieldId);
        this.inputLayout = inputLayout;
        this.actionBar = actionBar;
        this.actionBinding = actionBinding;
    }

    public abstract void setItem(ScreenViewModel Item);
}
