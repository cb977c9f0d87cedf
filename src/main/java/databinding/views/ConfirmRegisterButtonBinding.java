/*
 * Holds the button view and the bound state. The subclass implements the setter, turns the state
 * into text and an enabled flag, and passes its count of observed fields up to ViewDataBinding.
 */
package databinding.views;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.SelectableItemState;

/**
 * Base binding of the confirm-and-register button: its label and enabled state follow the
 * selectable item state bound to it.
 */
public abstract class ConfirmRegisterButtonBinding extends ViewDataBinding {
    /**
     * Non-null, and set once by the constructor from the inflated layout.
     */
    @NonNull
    public final Button action;

    /**
     * Written by the subclass's setter. While it is null, a bind leaves the button with no text
     * and disabled.
     */
    @Nullable
    public SelectableItemState confirmRegisterViewModel;

    public ConfirmRegisterButtonBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, Button action) {
        super(bindingComponent, root, localFieldCount);
        this.action = action;
    }

    public abstract void setConfirmRegisterViewModel(@Nullable SelectableItemState confirmRegisterViewModel);
}
