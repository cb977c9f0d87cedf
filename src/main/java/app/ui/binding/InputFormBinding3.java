/*
 * Abstract base for a form binding that keeps an email input with its InputLayout, a ViewStubProxy
 * for an error view, an included action bar binding and a scroll view. Subclasses implement
 * setViewModel with a ViewStateContract. viewModel is a plain field with no change tracking here,
 * so each subclass decides when a new value triggers a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.business.details.ViewStateContract;
import com.google.android.material.textfield.TextInputEditText;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

public abstract class InputFormBinding3 extends ViewDataBinding {
    public final TextInputEditText emailInput;
    public final InputLayout emailLayout;
    public final ViewStubProxy errorStub;
    public final ViewAction2Binding actionBar;
    public final ScrollView scrollView;
    public ViewStateContract viewModel;

    public InputFormBinding3(Object bindingComponent, View root, int localFieldCount, TextInputEditText inputField, InputLayout inputLayout, ViewStubProxy bindingBridge, ScrollView scrollView, ViewAction2Binding actionBinding, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = inputField;
        this.emailLayout = inputLayout;
        this.errorStub = bindingBridge;
        this.scrollView = scrollView;
        this.actionBar = actionBinding;
    }

    public abstract void setViewModel(ViewStateContract viewModel);
}
