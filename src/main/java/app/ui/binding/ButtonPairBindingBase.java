/*
 * Abstract holder for a layout with a primary button, a secondary button and a title text view.
 * Subclasses find the views and pass them to this constructor, which only stores them, and
 * implement the binding passes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final com.brinobex.ui_components.views.HcSecondaryButtonView secondaryButton;
    @NonNull
    public final com.brinobex.ui_components.views.HcPrimaryButtonView primaryButton;
    @NonNull
    public final android.widget.TextView titleView;

    public ButtonPairBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , com.brinobex.ui_components.views.HcSecondaryButtonView nullPointerX1
            , com.brinobex.ui_components.views.HcPrimaryButtonView nullPointerX2
            , TextView nullPointerX3) {
        super(bindingComponent, root, localFieldCount
        );
        this.secondaryButton = nullPointerX1;
        this.primaryButton = nullPointerX2;
        this.titleView = nullPointerX3;
    }

}
