/*
 * Declares the binding base for an input form screen: a toolbar, a custom input layout wrapping a
 * TextInputEditText, an included ViewAction2Binding for actions, and a content LinearLayout. It
 * carries a CompanyCodeViewModel variable, and subclasses assign it through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.databinding.ViewAction2Binding;

import app.business.details.CompanyCodeViewModel;

public abstract class InputFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final com.brinobex.presentation.mobile.widget.design.InputLayout inputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField;
    @NonNull
    public final ViewAction2Binding actionBinding;
    @NonNull
    public final LinearLayout contentLayout;
    // variables
    public CompanyCodeViewModel viewModel;
    // methods
    public abstract void setViewModel(@Nullable CompanyCodeViewModel ViewModel);
    /**
     * Forwards the standard arguments to ViewDataBinding. Only the toolbar, the input layout, the
     * input field, the included action binding and the content layout are stored as fields. The
     * constructor takes scroll and note as parameters but does not assign them to any field.
     */
    public InputFormBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , com.brinobex.presentation.mobile.widget.design.InputLayout inputLayout
        , com.google.android.material.textfield.TextInputEditText inputField
        , android.widget.ScrollView scroll
        , ViewAction2Binding actionBinding
        , LinearLayout contentLayout
        , TextView note
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        // The action area is an included layout's binding object, not a plain view, so its own
        // views are reached through it.
        this.actionBinding = actionBinding;
        this.contentLayout = contentLayout;
    }
}
