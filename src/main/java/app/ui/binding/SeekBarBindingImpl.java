/*
 * Binds a PowerFilterItem to the SeekBarDiscreteView that is the layout's root. setSeekData
 * registers the item as observable field 0 and marks bit 0x1; onFieldChange marks 0x1 for a
 * whole-object change or 0x2 for property id 60, and invalidateAll uses 0x4. executeBindings then
 * sets the current progress on any of these bits, but replaces the seek bar model and progress
 * listener only on 0x1 or 0x4.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.charging.items.PowerFilterItem;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.SeekBarDiscreteView;

public class SeekBarBindingImpl extends SeekDataBinding {
    @NonNull
    public final SeekBarDiscreteView seekBar;
    public long dirtyFlags = -1;

    public SeekBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SeekBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the item; the parent stores no views,
        // so seekBar is kept here.
        super(bindingComponent, root, 1
        );
        this.seekBar = (SeekBarDiscreteView) bindings[0];
        this.seekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 86 matches the id setSeekData notifies; any other id returns false.
        if (86 == variableId) {
            setSeekData((PowerFilterItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void setSeekData(@Nullable PowerFilterItem SeekData) {
        // Registers under local id 0, so item changes reach onFieldChange as localFieldId 0,
        // replacing any earlier registration.
        updateRegistration(0, SeekData);
        this.seekData = SeekData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSeekData((PowerFilterItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSeekData(PowerFilterItem SeekData, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 60) {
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
        PowerFilterItem seekData = this.seekData;
        int seekDataSelectedPower = 0;
        SeekBarDiscreteView.SeekData seekDataSeekBarModel = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // The model is read only when 0x1 or 0x4 is set, because only those bits reach
            // setSeekData below; on a property-60 change alone it stays null and unused.
            if ((dirtyFlags & 0x5L) != 0 && seekData != null) {
                seekDataSeekBarModel = seekData.seekBarModel;
            }
            // A null item leaves selectedPower at 0, so clearing the item resets the progress to
            // 0.
            if (seekData != null) {
                seekDataSelectedPower = seekData.selectedPower;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.seekBar.setCurrentProgress(seekDataSelectedPower);
        }
        // Example: a property-60 change sets only 0x2, so 0x5 misses and only setCurrentProgress
        // runs, keeping the existing model and listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.seekBar.setSeekData(seekDataSeekBarModel);
            // The same item is passed as listener; a null item passes null here as well as to
            // setSeekData.
            this.seekBar.setProgressChangeListener(seekData);
        }
    }
}
