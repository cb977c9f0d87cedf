/*
 * Binds a row of container, label and Switch to a SettingsViewItem. Tapping the row flips the
 * item's enabled flag through setEnabled, and moving the switch passes the new state to the item's
 * changeRelay. setSetting registers the item as observed local field 0; bit 0x1 marks a new item
 * or a whole-item change, 0x2 a change of field id 17 and 0x4 a full rebind. executeBindings
 * rewrites the title and listeners on 0x1 or 0x4, and the switch's checked state on any bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import java.util.Objects;

import app.charging.items.SettingsViewItem;
import support.widget.adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public class SwitchRowBinding extends SwitchBindingBase  {

    // views
    public final FrameLayout container;
    public final TextView labelView;
    // listeners
    public SwitchRowCheckedListener checkedListener;
    /**
     * Both listeners are created on the first bind that has a non-null setting and reused
     * afterwards, each time pointed at the current setting.
     */
    public SwitchRowClickListener clickListener;

    // status bit arrays
    public long dirtyFlags = -1L;

    public SwitchRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, 1 the label and 2 the Switch; one observable local field is
        // declared.
        super(bindingComponent, root, 1, (Switch) bindings[2]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.toggle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 43 is the only variable accepted; other ids return false.
        if (43 == variableId) {
            setSetting((SettingsViewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSetting(SettingsViewItem Setting) {
        // Registers the setting as local field 0 so that its property notifications reach
        // onFieldChange.
        updateRegistration(0, Setting);
        this.setting = Setting;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeSetting((SettingsViewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetting(SettingsViewItem setting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public static class SwitchRowCheckedListener implements CompoundButton.OnCheckedChangeListener{
        public SettingsViewItem item;

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            SettingsViewItem item = this.item;
            // The item is assigned in executeBindings before the listener is attached; a call with
            // no item fails here with NullPointerException.
            Objects.requireNonNull(item);
            item.changeRelay.accept(isChecked);
        }
    }
    public static class SwitchRowClickListener implements View.OnClickListener{
        public SettingsViewItem item;

        @Override
        public void onClick(View view) {
            SettingsViewItem item = this.item;
            Objects.requireNonNull(item);
            // Inverts the current value; for example, enabled true leads to setEnabled(false).
            item.setEnabled(!item.enabled);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        SwitchRowCheckedListener settingOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        java.lang.String settingTitle = null;
        SwitchRowClickListener settingOnClickAndroidViewViewOnClickListener = null;
        boolean settingEnabled = false;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // setting
        SettingsViewItem setting = this.setting;

        if ((dirtyFlags & 0x7L) != 0) {
            // enabled is read for any dirty bit, so bit 0x2 alone refreshes the switch.
            if (setting != null) {
                // read setting.enabled
                settingEnabled = setting.enabled;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // read setting != null
                if (setting != null) {
                    // read setting.title
                    settingTitle = setting.title;
                    settingOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (this.checkedListener == null) ? (this.checkedListener = new SwitchRowCheckedListener()) : this.checkedListener;
                    settingOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener.item = setting;
                    settingOnClickAndroidViewViewOnClickListener = (this.clickListener == null) ? (this.clickListener = new SwitchRowClickListener()) : this.clickListener;
                    settingOnClickAndroidViewViewOnClickListener.item = setting;
                }
            }
        }
        // With a null setting the row loses its click listener, the label gets null text and the
        // switch gets no checked-change listener; the switch is then unchecked.
        if ((dirtyFlags & 0x5L) != 0) {
            this.container.setOnClickListener(settingOnClickAndroidViewViewOnClickListener);
            BindingAdapters.setText(this.labelView, settingTitle);
            BindingAdapters.setCheckedChangeListener(this.toggle, settingOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
        }
        // Example: field 17 changes and the flags are 0x2. Since 0x2 & 0x5 is 0, only setChecked
        // runs, with setting.enabled.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setChecked(this.toggle, settingEnabled);
        }
    }
}
