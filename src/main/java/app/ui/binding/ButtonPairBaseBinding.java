/*
 * Declares the shared shape of a layout binding that holds a primary and a secondary button and
 * accepts a ChargePointAuthViewModel through an abstract setItem. Concrete subclasses map the
 * views and implement setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.brinobex.ui_components.views.HcSecondaryButtonView;

public abstract class ButtonPairBaseBinding extends ViewDataBinding {
    @NonNull
    public final HcPrimaryButtonView primaryButton;
    @NonNull
    public final HcSecondaryButtonView secondaryButton;
    // methods
    public abstract void setItem(@Nullable app.galrizo.viewmodel.ChargePointAuthViewModel Item);
    /**
     * Forwards the three standard arguments to ViewDataBinding and keeps only the two button views
     * as public final fields. Callers pass views that have already been mapped from the layout.
     */
    public ButtonPairBaseBinding(Object bindingComponent, View root, int localFieldCount
        , HcPrimaryButtonView primaryButton
        , HcSecondaryButtonView secondaryButton
        , android.widget.ImageView icon
        , TextView firstTitle
        , TextView secondTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
