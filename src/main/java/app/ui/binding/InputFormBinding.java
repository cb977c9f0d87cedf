/*
 * Holds the views of an input form layout: title, subtitle, hint and error text, a text field
 * inside an InputLayout, left and right containers, an icon, an embedded action binding and a view
 * stub. It declares no variables, and the constructor only stores each view in its final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;
import androidx.databinding.ViewStubProxy;

public abstract class InputFormBinding extends ViewDataBinding {

    /**
     * A proxy for a ViewStub, whose view exists only after the stub is inflated.
     */
    public final ViewStubProxy bindingState;

    /**
     * The nested binding of the included action layout, which is bound through its own setters.
     */
    public final ViewAction2Binding actionBinding;

    public final ImageView iconView;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    public final InputLayout inputLayout;

    public final TextView errorView;

    public final TextInputEditText inputField;

    public final TextView hintView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The parameters come in a different order from the field declarations, and callers must
     * follow this order.
     */
    public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView,
        TextInputEditText inputField,
        ViewStubProxy bindingState,
        TextView subtitleView,
        ViewAction2Binding actionBinding,
        LinearLayout leftContainer,
        LinearLayout rightContainer,
        ImageView iconView,
        TextView hintView,
        InputLayout inputLayout,
        TextView errorView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.inputField = inputField;
        this.bindingState = bindingState;
        this.subtitleView = subtitleView;
        this.actionBinding = actionBinding;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.iconView = iconView;
        this.hintView = hintView;
        this.inputLayout = inputLayout;
        this.errorView = errorView;
    }
}
