/*
 * Abstract holder for a form with two text inputs and their layouts, a submit button, a view stub
 * and an optional included action binding. A concrete subclass finds the views and passes them to
 * the constructor, which only stores them. The subclass also implements setFormModel to bind a
 * PasswordResetContract held in mFormModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.business.details.PasswordResetContract;
import com.google.android.material.textfield.TextInputEditText;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;
import androidx.databinding.ViewStubProxy;

public abstract class AddressFormBindingBase extends ViewDataBinding {

    // variables
    @Nullable
    public PasswordResetContract mFormModel;
    // views
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final InputLayout firstLayout;
    @NonNull
    public final ViewStubProxy stubHolder;
    @NonNull
    public final Button submitButton;
    @Nullable
    public final ViewAction2Binding actionBinding;
    @NonNull
    public final InputLayout secondLayout;

    public AddressFormBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , TextInputEditText nullPointerX1
            , TextInputEditText nullPointerX2
            , InputLayout nullPointerX3
            , ViewStubProxy nullPointerX4
            , Button nullPointerX5
            , ViewAction2Binding nullPointerX6
            , InputLayout nullPointerX7) {
        super(bindingComponent, root, localFieldCount
        );
        this.firstInput = nullPointerX1;
        this.secondInput = nullPointerX2;
        this.firstLayout = nullPointerX3;
        this.stubHolder = nullPointerX4;
        this.submitButton = nullPointerX5;
        // Unlike the other views, this one may be null, as its @Nullable field shows, so callers
        // must check it before use.
        this.actionBinding = nullPointerX6;
        this.secondLayout = nullPointerX7;
    }

    public abstract void setFormModel(@Nullable PasswordResetContract FormModel);
}
