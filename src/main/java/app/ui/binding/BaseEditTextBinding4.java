package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.SetupVehicleNameItem;

/**
 * Binding base of the vehicle name input; the subclass holds the views and the text watcher.
 */
public abstract class BaseEditTextBinding4 extends ViewDataBinding {
    @Bindable
    public SetupVehicleNameItem details;

    public BaseEditTextBinding4(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDetails(@Nullable SetupVehicleNameItem details);
}
