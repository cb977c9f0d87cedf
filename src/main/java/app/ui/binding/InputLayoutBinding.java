/*
 * Holds a layout with two InputLayouts and an included action binding, plus a ScreenSource view
 * model set through the abstract setViewModel. The included binding is stored as actionLayout, and
 * the text view passed in is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

import app.business.details.StateHolder;

public abstract class InputLayoutBinding extends ViewDataBinding {

    public final ViewAction2Binding actionLayout;

    public StateHolder.ScreenSource mViewModel;

    public final InputLayout inputLayout;

    public final InputLayout secondaryLayout;

    public InputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InputLayout inputLayout,
        InputLayout secondaryLayout,
        ViewAction2Binding actionBinding,
        TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.secondaryLayout = secondaryLayout;
        this.actionLayout = actionBinding;
    }
    public abstract void setViewModel(StateHolder.ScreenSource ViewModel);
}
