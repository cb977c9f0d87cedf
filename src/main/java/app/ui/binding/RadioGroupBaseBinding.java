/*
 * Declares a binding base for two radio buttons inside a RadioGroup. It carries three variables: a
 * ChargePointAccessItem model, a Payment step and a Granted step, each with its own abstract
 * setter. Subclasses decide how clicks combine these values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBaseBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton firstButton;
    @NonNull
    public final RadioButton secondButton;
    @NonNull
    public final RadioGroup radioGroup;
    // variables
    public app.charging.items.ChargePointAccessItem viewModel;
    public app.obrenex.ObreNexViewModel.AccessStep.Payment selectedItem;
    public app.obrenex.ObreNexViewModel.AccessStep.Granted selectedOption;
    // methods
    public abstract void setViewModel(@Nullable app.charging.items.ChargePointAccessItem ViewModel);
    public abstract void setItem(@Nullable app.obrenex.ObreNexViewModel.AccessStep.Payment Item);
    public abstract void setOption(@Nullable app.obrenex.ObreNexViewModel.AccessStep.Granted Option);
    /**
     * Forwards the standard arguments to ViewDataBinding and keeps both buttons and the group as
     * non-null fields.
     */
    public RadioGroupBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RadioButton firstButton
        , RadioButton secondButton
        , RadioGroup radioGroup
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.radioGroup = radioGroup;
    }
}
