/*
 * Declares a binding base with a secondary button and a title text. It carries a String label and
 * exposes abstract setters for the label and for a FailedStateVm model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcSecondaryButtonView;

public abstract class SecondaryButtonBaseBinding extends ViewDataBinding {
    @NonNull
    public final HcSecondaryButtonView secondaryButton;
    @NonNull
    public final TextView titleView;
    // variables
    public String label;
    // methods
    public abstract void setViewModel(@Nullable app.charging.items.FailedStateVm ViewModel);
    public abstract void setLabel(@Nullable String Label);
    /**
     * Keeps only the secondary button and the title view. The icon parameter is passed in but not
     * assigned to any field.
     */
    public SecondaryButtonBaseBinding(Object bindingComponent, View root, int localFieldCount
        , HcSecondaryButtonView secondaryButton
        , android.widget.ImageView icon
        , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
    }
}
