/*
 * Binds a row of container, icon, label and RadioButton to a RadioButtonItem. setItem registers
 * the item as observed local field 0; bit 0x1 marks a new item or a whole-item change, 0x2 a
 * change of field id 70 and 0x4 a full rebind. executeBindings applies the title, icon spec, the
 * two visibilities and the click and checked-change listeners on 0x1 or 0x4, and rewrites the
 * checked state for any bit. The two listener classes send clicks and checked changes to the
 * relays of the item they were last bound to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import java.util.Objects;

import kotlin.Unit;

import app.charging.items.RadioButtonItem;
import app.ext.common.CommonExtensionsKt;
import app.resources.drawable.DrawableSpec;
import support.widget.adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public class RadioRowBinding extends RadioOptionBindingBase  {

    // views
    public final FrameLayout container;
    public final ImageView icon;
    public final TextView label;
    // listeners
    public RadioRowClickListener clickListener;
    public RadioRowCheckedListener checkedListener;

    // status bit arrays
    public long dirtyFlags = -1L;

    public RadioRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RadioRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 3 of the mapBindings array hold the container, icon, label and radio button;
        // one observable local field is declared.
        super(bindingComponent, root, 1, (RadioButton) bindings[3]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 86 is the only variable accepted; other ids return false.
        if (86 == variableId) {
            setItem((RadioButtonItem) variable);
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
    public void setItem(RadioButtonItem Item) {
        // Registering the item as local field 0 routes its property notifications to
        // onFieldChange.
        updateRegistration(0, Item);
        this.radioBtnItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeItem((RadioButtonItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(RadioButtonItem item, int fieldId) {
        // fieldId 0 reports a change of the whole item. Field 70 gets its own bit so that an
        // update can skip the work guarded by 0x5.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public static class RadioRowCheckedListener implements CompoundButton.OnCheckedChangeListener{
        public RadioButtonItem item;

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            RadioButtonItem item = this.item;
            // The item is assigned in executeBindings before the listener is attached; a listener
            // called with no item throws NullPointerException here.
            Objects.requireNonNull(item);
            item.getCheckedRelay().accept(isChecked);
        }
    }
    public static class RadioRowClickListener implements View.OnClickListener{
        public RadioButtonItem item;

        @Override
        public void onClick(View view) {
            RadioButtonItem item = this.item;
            Objects.requireNonNull(item);
            item.getClicksRelay().accept(Unit.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        RadioRowClickListener itemOnClickAndroidViewViewOnClickListener = null;
        int itemOptionVisibility = 0;
        RadioRowCheckedListener itemOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        java.lang.String itemTitle = null;
        boolean itemChecked = false;
        int itemCheckVisibility = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DrawableSpec itemOption = null;
        // localize variables for thread safety
        // item
        RadioButtonItem item = this.radioBtnItem;

        if ((dirtyFlags & 0x7L) != 0) {
            // read item != null
            if ((dirtyFlags & 0x5L) != 0 && item != null) {
                itemOnClickAndroidViewViewOnClickListener = (this.clickListener == null) ? (this.clickListener = new RadioRowClickListener()) : this.clickListener;
                itemOnClickAndroidViewViewOnClickListener.item = item;
                // read item.optionVisibility
                itemOptionVisibility = item.optionVisibility;
                // read item.title
                itemTitle = item.title;
                // read item.checkVisibility
                itemCheckVisibility = item.checkVisibility;
                // read item.option
                itemOption = item.option;
                itemOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (this.checkedListener == null) ? (this.checkedListener = new RadioRowCheckedListener()) : this.checkedListener;
                itemOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener.item = item;
            }
            // checked is read for any dirty bit; everything else is read only on 0x1 or 0x4.
            if (item != null) {
                // read item.checked
                itemChecked = item.checked;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.container.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            this.icon.setVisibility(itemOptionVisibility);
            CommonExtensionsKt.setImageFromDrawableSpec(this.icon, itemOption);
            BindingAdapters.setText(this.label, itemTitle);
            this.radioButton.setVisibility(itemCheckVisibility);
            BindingAdapters.setCheckedChangeListener(this.radioButton, itemOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
        }
        // Example: field 70 changes and the flags are 0x2. Since 0x2 & 0x5 is 0, the title, icon,
        // visibilities and listeners stay as bound, and only setChecked runs with item.checked.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setChecked(this.radioButton, itemChecked);
        }
    }
}
