/*
 * Binds an AddVehicleItem to the AddDataView that is the layout's root. setData registers the item
 * as observable field 0 and marks dirty bit 0x1. Change events from the item arrive through
 * onFieldChange, which marks 0x1 for a whole-object change or 0x2 for property id 8; invalidateAll
 * uses 0x4. executeBindings then pushes the item's listener and the item itself into the view
 * according to those bits, with every flag read and write done under a lock on this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.charging.items.AddVehicleItem;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.AddDataView;

public class AddDataBindingImpl extends AddDataBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * rebind.
     */
    public long dirtyFlags = -1;

    public AddDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one slot here, and slot 0 is the root view itself, which the private
        // constructor casts to AddDataView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null)[0]);
    }

    private AddDataBindingImpl(DataBindingComponent bindingComponent, View root, Object view0) {
        super(bindingComponent, root, 1
                , (AddDataView) view0
        );
        // Clears the layout tag that mapBindings used to find the view, then stores this binding
        // on the root under R.id.dataBinding so it can be looked up from the view.
        this.addDataView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(@Nullable AddVehicleItem Data) {
        // Registering under local id 0 routes the item's property-change callbacks to
        // onFieldChange with localFieldId 0; a later call replaces the earlier registration.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 86 is the same id setVariable accepts, so generic callers and property observers
        // refer to one property.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((AddVehicleItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(AddVehicleItem Data, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddVehicleItem data = this.data;
        AddDataView.State dataListener = null;
        // Mask 0x7 covers all three bits, so a new item, a property-8 change or a full
        // invalidation each refresh the listener; a null item passes null to setState.
        if ((dirtyFlags & 0x7L) != 0 && data != null) {
            dataListener = data.listener;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.addDataView.setState(dataListener);
        }
        // Mask 0x5 leaves out bit 0x2: when only property 8 changes, with flags 0x2, setState runs
        // but the change-state action keeps its earlier item.
        if ((dirtyFlags & 0x5L) != 0) {
            this.addDataView.setChangeStateAction(data);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (86 == variableId) {
            setData((AddVehicleItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
