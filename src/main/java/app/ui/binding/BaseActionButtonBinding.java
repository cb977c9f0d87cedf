/*
 * Abstract binding that holds one action button, fixed at construction, and a bindable footer item
 * that concrete bindings set through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.FooterSetupVehicleItem;

/**
 * Binding base for a layout holding one action button whose clicks go to the bound footer item.
 */
public abstract class BaseActionButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    @Bindable
    public FooterSetupVehicleItem item;

    public BaseActionButtonBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    /**
     * Abstract, so the wiring from the item to the button lives in the concrete binding, not here.
     */
    public abstract void setItem(@Nullable FooterSetupVehicleItem item);
}
