/*
 * Binds a single button to two variables and one observed LiveData. setSecondary (86) and
 * setPrimary (72) store their values in the ButtonDataBinding fields, set bit 2 or bit 4 and
 * request a rebind. A change of the secondary's isEnabled LiveData arrives through onFieldChange
 * as bit 1. executeBindings reads and clears the flags, registers the LiveData again whenever the
 * secondary may have changed, and updates the text, enabled state and tint, each only when its
 * bits are dirty.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.charging.items.ActionStyle;
import app.charging.items.SelectableItemState;

/**
 * Binding of view_action: one button. The secondary variable (86) gives its text and, through its
 * observed enabled flag, whether it can be pressed; the primary variable (72) gives its tint.
 */
public class ViewActionBinding2 extends ButtonDataBinding {

    /**
     * -1 until the constructor's invalidateAll; after that, bit 8 means a full rebind.
     */
    public long dirtyFlags = -1;

    public ViewActionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewActionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 observes the enabled flag of the secondary state.
        super(bindingComponent, root, 1, (Button) bindings[0]);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full rebind; bits 1, 2 and 4 are the flag, secondary and primary.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setSecondary((SelectableItemState) variable);
        }
        else if (72 == variableId) {
            setPrimary((ActionStyle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSecondary(@Nullable SelectableItemState secondary) {
        this.secondaryData = secondary;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setPrimary(@Nullable ActionStyle primary) {
        this.primaryData = primary;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the isEnabled LiveData, is observed. Any other notification returns
        // false and schedules nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectableItemState secondary = this.secondaryData;
        ActionStyle primary = this.primaryData;
        String secondaryText = null;
        boolean secondaryEnabled = false;
        ColorStateList primaryTint = null;

        // 0xb is the LiveData bit 1, the secondary bit 2 and the full bit 8; each of these can
        // change which LiveData is watched or what its value is.
        if ((dirtyFlags & 0xbL) != 0) {
            // The text depends only on the secondary object itself, so a LiveData change alone
            // (flags 1) leaves the text untouched.
            if ((dirtyFlags & 0xaL) != 0 && secondary != null) {
                secondaryText = secondary.text;
            }
            LiveData<Boolean> isEnabled = secondary != null ? secondary.isEnabled : null;
            // Registering a new LiveData, or null, drops the watch on the previous one, so a
            // replaced secondary no longer drives this button.
            updateLiveDataRegistration(0, isEnabled);
            // A missing LiveData or a null value unboxes to false, so the button is disabled until
            // a true value arrives.
            secondaryEnabled = safeUnbox(isEnabled != null ? isEnabled.getValue() : null);
        }
        // 0xc is the primary bit 4 plus the full bit 8.
        if ((dirtyFlags & 0xcL) != 0 && primary != null) {
            primaryTint = primary.buttonTint;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.button, secondaryText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.button.setEnabled(secondaryEnabled);
        }
        // Without a style the button keeps the layout's default one (its enabled and disabled colours).
        if ((dirtyFlags & 0xcL) != 0 && primaryTint != null) {
            this.button.setBackgroundTintList(primaryTint);
        }
    }
}
