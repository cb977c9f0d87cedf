/*
 * Binds one checkable row to a CheckBoxTextItem2: the item's checked field drives the CheckBox,
 * and its selected field chooses whether the CheckBox or the icon is visible. setState registers
 * the item in observed slot 0 and marks bit 0x1. Later property changes arrive through
 * onFieldChange and onChangeState, which mark 0x2 for checked or 0x4 for selected. executeBindings
 * copies the pending bits and clears them under the lock, so only the views whose inputs changed
 * are rewritten.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charging.items.CheckBoxTextItem2;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class CheckableItemBinding extends CheckableRowBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_type, 3);
    }

    public long mDirtyFlags = -1L;

    public CheckableItemBinding(DataBindingComponent _bindingComponent, View _root) {
        // Four slots: the container, CheckBox and icon come from the layout's binding tags, and
        // the title TextView comes from the txt_type id.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }
    private CheckableItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // One observed field slot is reserved, matching the updateRegistration(0, ...) call in
        // setState.
        super(_bindingComponent, _root, 1
            , (LinearLayout) bindings[0]
            , (CheckBox) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.checkbox.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(CheckBoxTextItem2 State) {
        // Registering before storing lets updateRegistration drop the listener on any previous
        // item, so changes to an old item no longer dirty this row; a null item just clears the
        // registration.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    private boolean onChangeState(CheckBoxTextItem2 State, int fieldId) {
        // Id 0 means the whole item reported a change, so bit 0x1 is set and both the checked
        // state and the visibility are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // field 17 drives state.checked
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // field 22 drives state.isSelected
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids return false, so they do not trigger a rebind.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((app.charging.items.CheckBoxTextItem2) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateChecked = false;
        boolean stateIsSelected = false;
        int stateIsSelectedViewVISIBLEViewGONE = 0;
        int stateIsSelectedViewGONEViewVISIBLE = 0;
        app.charging.items.CheckBoxTextItem2 state = mState;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xb is state, checked or full invalidate; mask 0xd below is state, selected
                // or full invalidate. For example, a checked-only change sets 0x2, which hits 0xb
                // but not 0xd, so only the CheckBox is updated.
                if ((dirtyFlags & 0xbL) != 0) {
                        // With a null item both booleans keep their false defaults, so the box is
                        // unchecked and hidden and the icon is shown.
                        if (state != null) {
                            // read state.checked
                            stateChecked = state.checked;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (state != null) {
                            // read state.isSelected
                            stateIsSelected = state.selected;
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        // The two visibility values are opposites: a selected item shows the
                        // CheckBox and hides the icon, and an unselected one does the reverse.
                        if(stateIsSelected) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read state.isSelected ? View.VISIBLE : View.GONE
                        stateIsSelectedViewVISIBLEViewGONE = ((stateIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read state.isSelected ? View.GONE : View.VISIBLE
                        stateIsSelectedViewGONEViewVISIBLE = ((stateIsSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, stateChecked);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.checkbox.setVisibility(stateIsSelectedViewVISIBLEViewGONE);
            this.icon.setVisibility(stateIsSelectedViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): state.checked
        flag 2 (0x4L): state.isSelected
        flag 3 (0x8L): null
        flag 4 (0x10L): !stateIsSelected
        flag 5 (0x20L): stateIsSelected
        flag 6 (0x40L): !stateIsSelected
        flag 7 (0x80L): stateIsSelected
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (86 == variableId) {
            setState((CheckBoxTextItem2) variable);
        } else {
            return false;
        }
        return true;
    }
}
