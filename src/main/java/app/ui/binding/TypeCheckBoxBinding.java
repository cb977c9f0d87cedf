/*
 * Binds a row with a checkbox and a type label to a CheckBoxTextItem, which is observed as local
 * field 0. Property changes of the item set dirty bits through onChangeItem, setItem sets 0x1 and
 * invalidateAll sets 0x8. executeBindings refreshes clickability and alpha from enabled under mask
 * 0xb, and the checkbox state from checked under mask 0xd. Each kind of change therefore redraws
 * only its own part.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.brinobex.businessapp.R;

import app.charging.items.CheckBoxTextItem;

public class TypeCheckBoxBinding extends CheckBoxRowBinding {
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // The type label has an id but no expression, so it is placed in slot 2, after the row
            // at 0 and the checkbox at 1.
            sViewsWithIds.put(R.id.txt_type, 2);
        }
        // dirty flag
        public long mDirtyFlags = -1L;
        public TypeCheckBoxBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
        }
        private TypeCheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] object_ary) {
            super(bindingComponent, root, 1,
             (LinearLayout) object_ary[0],
             (CheckBox) object_ary[1],
             (TextView) object_ary[2]
            );
            this.root.setTag(null);
            this.checkbox.setTag(null);
            root.setTag(R.id.dataBinding, this);
            invalidateAll();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 86 is accepted, cast to CheckBoxTextItem; any other id leaves variableSet false.
        if (86 == variableId) {
            setItem((CheckBoxTextItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeItem((CheckBoxTextItem) object, fieldId);
            }
            return false;
        }
        private boolean onChangeItem(CheckBoxTextItem Item, int fieldId) {
            // Field id 0 means all properties may have changed and sets 0x1, which both masks in
            // executeBindings include. Id 12 sets 0x2, read only by the enabled mask 0xb, and id
            // 17 sets 0x4, read only by the checked mask 0xd. For example, a change to 12 gives
            // 0x2, so alpha and clickability are redone but setChecked is skipped.
            if (fieldId == 0) {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                }
                return true;
            }
            else if (fieldId == 12) {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                }
                return true;
            }
            else if (fieldId == 17) {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                }
                return true;
            }
            return false;
        }
        @Override
        public void setItem(CheckBoxTextItem Item) {
            // updateRegistration moves property observation to the new item; a null item removes
            // the observer.
            updateRegistration(0, Item);
            this.item = Item;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            boolean channelEnabled13 = false;
            float channelEnabled133 = 0f;
            CheckBoxTextItem checked1 = item;
            boolean checked11 = false;
            if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xbL) != 0) {
                    {
                        // With a null item, enabled and checked both stay false, so the row is
                        // shown at half alpha, unclickable and unchecked.
                        if (checked1 != null) {
                            channelEnabled13 = checked1.enabled;
                        }
                        if ((dirtyFlags & 0xbL) != 0) {
                            if (channelEnabled13) {
                                dirtyFlags |= 0x20L;
                            }
                            else {
                                dirtyFlags |= 0x10L;
                            }
                        }
                        // disabled items are drawn half transparent
                        channelEnabled133 = channelEnabled13?1.0f:0.5f;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    {
                        if (checked1 != null) {
                            checked11 = checked1.checked;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                {
                    // The row and the checkbox lose clickability together. For example, enabled
                    // false gives clickable false on both and alpha 0.5, while enabled true gives
                    // alpha 1.0.
                    this.root.setClickable(channelEnabled13);
                    this.checkbox.setClickable(channelEnabled13);
                    // View.setAlpha exists only from API 11, hence the version guard.
                    if (android.os.Build.VERSION.SDK_INT >= 11)
                        this.root.setAlpha(channelEnabled133);
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                {
                    // The adapter only calls setChecked when the state differs, so rebinding an
                    // unchanged item does not fire the checkbox's change listener.
                    CompoundButtonBindingAdapter.setChecked(this.checkbox, checked11);
                }
            }
        }
    }
