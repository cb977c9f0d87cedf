/*
 * Abstract data-binding base for a form with a text input, an error label, a primary button and a
 * link button, all bound to a ChargePointAuthViewModel that subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcLinkButtonView;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import app.galrizo.viewmodel.ChargePointAuthViewModel;

public abstract class ButtonFormBinding extends ViewDataBinding {

    public final HcPrimaryButtonView primaryButton;
    public final HcLinkButtonView linkButton;
    public final EditText input;
    public final TextView errorText;
    public ChargePointAuthViewModel viewModel;

    /**
     * Each view arrives already found in the inflated layout, so the constructor only copies
     * references into the final fields.
     */
    public ButtonFormBinding(Object component, View root, int fieldCount, HcPrimaryButtonView primary, HcLinkButtonView link, EditText text, TextView view, TextView errorView) {
        super(component, root, fieldCount);

        this.primaryButton = primary;
        this.linkButton = link;
        this.input = text;
        this.errorText = errorView;
    }

    public abstract void setViewModel(ChargePointAuthViewModel viewModel);
}
