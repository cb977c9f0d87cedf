/*
 * Abstract data-binding holder for a text entry form: an EditText and a submit
 * HcPrimaryButtonView. It also holds a nullable EditChargeTokenViewModel variable that subclasses
 * set through setForm.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tokenname.di.EditChargeTokenViewModel;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class TextInputBinding extends ViewDataBinding {
    // views
    @NonNull
    public final EditText textField;

    @NonNull
    public final HcPrimaryButtonView submitButton;
    // variables
    @Nullable
    public EditChargeTokenViewModel form;

    /**
     * The button comes before the text field in the parameter list, the reverse of the field
     * declarations, so a subclass must pass them in this order.
     */
    @SuppressWarnings("unchecked")
    public TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HcPrimaryButtonView submitButton
        , EditText textField
        , TextView error
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.textField = textField;
    }
    
    public abstract void setForm(@Nullable EditChargeTokenViewModel form);

}
