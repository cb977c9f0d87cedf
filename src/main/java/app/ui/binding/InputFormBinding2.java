/*
 * Abstract base for an input form binding. It holds the input layout, a proxy for the error stub,
 * the included action binding and a StateHolder.ScreenObserver view model, which subclasses such
 * as EmailFormBinding2 set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

import app.business.details.StateHolder;

public abstract class InputFormBinding2 extends ViewDataBinding {

    public final InputLayout inputLayout;
    /**
     * A proxy is used because the stub's view and binding exist only after inflation.
     */
    public final ViewStubProxy errorStub;
    public final ViewAction2Binding actionBinding;
    public StateHolder.ScreenObserver viewModel;

    public InputFormBinding2(Object component, View root, int fieldCount, InputLayout inputLayout, ViewStubProxy errorBridge, ViewAction2Binding actionBinding, TextView someText) {
        super(component, root, fieldCount);

        this.inputLayout = inputLayout;
        this.errorStub = errorBridge;
        this.actionBinding = actionBinding;
    }

    public abstract void setViewModel(StateHolder.ScreenObserver model);
}
