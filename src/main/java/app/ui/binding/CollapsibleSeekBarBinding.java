/*
 * Binds a collapsible row with a discrete seek bar to a FilterPowerVm item. The item is registered
 * as local field 0, so its property changes arrive in onFieldChange and set dirty bits.
 * executeBindings then pushes the selected value, the seek data and the listener into the seek
 * bar. Bits: 0x1 item set or whole item changed, 0x2 field 60 changed, 0x4 full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.FilterPowerVm;
import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;

public class CollapsibleSeekBarBinding extends SeekBarBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapse_layout, 2);
        sViewsWithIds.put(R.id.img_collapse, 3);
    }

    public CollapsibleSeekBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private CollapsibleSeekBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frame and image come from id lookup at slots 2 and 3. Slots 0 and 1 are tagged views
        // whose binding tags are cleared below.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (com.brinobex.ui_components.views.SeekBarDiscreteView) bindings[1]
        );
        this.buttonRow.setTag(null);
        this.seekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    private static Object[] bindings(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((FilterPowerVm) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(FilterPowerVm Item, int fieldId) {
        // Field id 0 marks the whole item as changed and redoes every seek-bar update. Field 60
        // only sets bit 0x2, which refreshes just the current progress.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable FilterPowerVm Item) {
        // Registering before storing moves observation from the old item to the new one, so
        // changes to a replaced item no longer reach this binding.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSeekBarSelectedValue = 0;
        com.brinobex.ui_components.views.SeekBarDiscreteView.SeekData itemSeekBar = null;
        FilterPowerVm item = this.item;

        if ((dirtyFlags & 0x7L) != 0) {


            // Seek data is read only when the item was set or the binding invalidated (mask 0x5);
            // a pass with only 0x2 skips it.
            if (((dirtyFlags & 0x5L) != 0)) {

                    if (item != null) {
                        // read item.seekBar
                        itemSeekBar = item.seekBar;
                    }
            }
            // With a null item the progress falls back to 0.
            if (item != null) {
                // read item.selectedValue
                itemSeekBarSelectedValue = item.selectedValue;
            }
        }
        // Example: flags of 0x2 pass this test (0x2 & 0x7) but fail the next one (0x2 & 0x5 is 0),
        // so only setCurrentProgress runs.
        if ((dirtyFlags & 0x7L) != 0) {
            this.seekBar.setCurrentProgress(itemSeekBarSelectedValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.seekBar.setSeekData(itemSeekBar);
            // The item itself is the progress listener, so seek-bar moves reach the item. A null
            // item passes null seek data and a null listener.
            this.seekBar.setProgressChangeListener(item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (86 == variableId) {
            setItem((FilterPowerVm) variable);
        } else {
            return false;
        }
        return true;
    }
}
