/*
 * Binds an EstimatedPriceSettingsItem to a settings row that has a title, a second text view and a
 * switch. setRowItem registers the item as observed local field 0. Each property change of the
 * item reaches onFieldChange, which raises one dirty bit for that property, and executeBindings
 * then updates only the views whose bits are set. Taps flow the other way: a click on the row
 * flips the item's checked state, and toggling the switch sends the new value to the item's
 * changeRelay.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinobex.businessapp.R;

import app.charging.items.EstimatedPriceSettingsItem;

public class SwitchRowBinding2 extends SwitchRowBindingBase {

    // views
    @NonNull
    public final RelativeLayout row2;
    @NonNull
    public final TextView title;
    // listeners
    public CheckListener checkListener;
    public ClickListener clickListener;

    public SwitchRowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SwitchRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the row, slot 2 its title text and slot 3 the switch; slot 0 is the outer row
        // and slot 4 the text that shows the summary.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[1], (TextView) bindings[2], (Switch) bindings[3]);
        this.row.setTag(null);
        this.row2 = (RelativeLayout) bindings[0];
        this.row2.setTag(null);
        this.title = (TextView) bindings[4];
        this.title.setTag(null);
        this.titleText.setTag(null);
        this.switchControl.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // 0x1: row item, 0x2: enabled, 0x4: checked, 0x8: subtitle, 0x10: everything
    public long dirtyFlags = -1L;

    @Override
    public void setRowItem(@Nullable EstimatedPriceSettingsItem RowItem) {
        // Moves the observation from any previous item to this one, or stops observing when the
        // item is null.
        updateRegistration(0, RowItem);
        this.rowItem = RowItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EstimatedPriceSettingsItem rowItem = this.rowItem;
        CheckListener checkListener;
        String titleValue;
        ClickListener clickListener;
        String subtitleValue;
        boolean checked;
        boolean enabled;
        // 0x1f matches any bit. The masks below pick the bits each view depends on, and each mask
        // includes 0x10, so a full rebind refreshes every view.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // The title and the listeners depend only on the item being replaced, not on its
            // single properties. A checked change alone, bit 4, leaves them as they are.
            if ((dirtyFlags & 0x11L) != 0L && rowItem != null) {
                checkListener = this.checkListener;
                if (checkListener == null) {
                    checkListener = new CheckListener();
                    this.checkListener = checkListener;
                }
                // The listeners hold the current item, so taps act on it even after setRowItem has
                // replaced the previous item.
                checkListener.model = rowItem;
                titleValue = rowItem.title;
                clickListener = this.clickListener;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    this.clickListener = clickListener;
                }
                clickListener.model = rowItem;
            } else {
                checkListener = null;
                titleValue = null;
                clickListener = null;
            }
            subtitleValue = (dirtyFlags & 0x19L) != 0L && rowItem != null ? rowItem.summary : null;
            // Example: onFieldChange with property 17 raises bit 4; 4 & 0x15 is non-zero, so only
            // setChecked runs below.
            checked = (dirtyFlags & 0x15L) != 0L && rowItem != null ? rowItem.checked : false;
            if ((dirtyFlags & 0x13L) != 0L && rowItem != null) {
                enabled = rowItem.enabled;
            } else {
                enabled = false;
            }
        } else {
            checkListener = null;
            titleValue = null;
            subtitleValue = null;
            clickListener = null;
            enabled = false;
            checked = false;
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            // The row and the switch take one shared enabled value, and a null item disables both.
            this.row.setEnabled(enabled);
            this.switchControl.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            this.row.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            CompoundButtonBindingAdapter.setListeners(this.switchControl, checkListener, null);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // The item's summary goes to the view held in the title field, not to titleText.
            TextViewBindingAdapter.setText(this.title, subtitleValue);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchControl, checked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setRowItem((EstimatedPriceSettingsItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in every mask, so the next pass rebinds all views.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        EstimatedPriceSettingsItem rowItem = (EstimatedPriceSettingsItem) object;
        // property ids of the row item: the item itself, enabled, checked, subtitle
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (fieldId == 27) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
        } else {
            if (fieldId != 24) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 8L;
            }
        }
        return true;
    }

    public static class ClickListener implements android.view.View.OnClickListener {
        public EstimatedPriceSettingsItem model;

        @Override
        public void onClick(View view) {
            EstimatedPriceSettingsItem obj = this.model;
            // Writes the inverted state to the item, not to the switch directly.
            obj.setChecked(!obj.checked);
        }
    }

    public static class CheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        public EstimatedPriceSettingsItem model;

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            EstimatedPriceSettingsItem obj = this.model;
            // The new state goes to the item's relay; this listener does not write item.checked
            // itself.
            obj.changeRelay.accept(isChecked);
        }
    }
}
