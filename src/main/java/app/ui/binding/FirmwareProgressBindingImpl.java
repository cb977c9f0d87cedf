/*
 * Concrete binding for a progress screen with a toolbar, a message, a linear progress bar,
 * progress and time labels, and a secondary button labelled from a cancel-update string resource.
 * That title is its only binding and is guarded by bit 1 of the dirty mask. Only invalidateAll and
 * the initial -1 set bit 1, so the title is applied on the first pass and after later full
 * invalidations.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcSecondaryButtonView;

public class FirmwareProgressBindingImpl extends BaseProgressBinding {

    /**
     * The id map covers slots 2 to 6. Slot 0, the root layout, and slot 1, the button, have no
     * entry and are found from layout tags.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.appBar, 2);
        viewIndexMap.put(R.id.txt_message, 3);
        viewIndexMap.put(R.id.linearProgressIndicator, 4);
        viewIndexMap.put(R.id.txt_progress, 5);
        viewIndexMap.put(R.id.txt_time, 6);
    }

    public long dirtyFlags = -1;

    public FirmwareProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    private FirmwareProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button (slot 1) and the root layout (slot 0) are the views located by tag, which is
        // why their tags are cleared below.
        super(bindingComponent, root, 0, (Toolbar) bindings[2], (HcSecondaryButtonView) bindings[1],
                (LinearProgressIndicator) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[6]);
        secondaryButton.setTag(null);
        progressLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long rawDirtyFlags;
        synchronized(this) {
            rawDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Example: invalidateAll stores 1, and 1 & 1 = 1, so the title is set; a later pass with
        // mask 0 leaves the title alone.
        if ((rawDirtyFlags & 0x1L) != 0) {
            HcSecondaryButtonView button = secondaryButton;
            button.setTitle(button.getResources().getString(R.string.hc_firmware_update_cancel_update_button_title));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object objectToObserve, int fieldId) {
        return false;
    }

}
