/*
 * Abstract binding holding one Switch and a ChoiceSwitchItem for a toggle row. Subclasses
 * implement setViewModel to bind the item to the switch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.ChoiceSwitchItem;

public abstract class SwitchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Switch switchView;
    // variables
    @Nullable
    public ChoiceSwitchItem viewModel;

    public SwitchBinding(Object bindingComponent, @NonNull View root, int localFieldCount, Switch switchView) {
        super(bindingComponent, root, localFieldCount);
        this.switchView = (Switch) switchView;
    }
    public abstract void setViewModel(@Nullable ChoiceSwitchItem ViewModel);
}
