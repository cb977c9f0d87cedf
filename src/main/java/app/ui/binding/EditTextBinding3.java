/*
 * Abstract binding base for a screen with a text field and a primary button, with an
 * AddChargeTokenViewModel presenter whose setter subclasses supply.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.addtoken.viewmodel.AddChargeTokenViewModel;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class EditTextBinding3 extends ViewDataBinding {
    public final HcPrimaryButtonView primaryButton;
    public final EditText editText;
    // The token name screen's names for the field and the button.
    public final EditText edtTokenName;
    public final HcPrimaryButtonView submitButton;
    public AddChargeTokenViewModel presenter;

    public EditTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , HcPrimaryButtonView primaryButton
        , EditText editText
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.editText = editText;
        // Each pair of fields refers to the same view object, so a change made through either name
        // affects the same view.
        this.edtTokenName = editText;
        this.submitButton = primaryButton;
    }

    public abstract void setPresenter(AddChargeTokenViewModel presenter);
}
