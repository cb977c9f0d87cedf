/*
 * Binds a firmware update screen whose only data-driven step is setting the action button's text
 * from a fixed string resource. It observes no fields, and the invalidateAll call in the
 * constructor schedules the first pass that applies the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

public class FirmwareUpdateBinding extends ToolbarProgressBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.txt_message, 3);
        sViewsWithIds.put(R.id.circularProgressIndicator, 4);
    }

    public long dirtyFlags = -1L;

    public FirmwareUpdateBinding(DataBindingComponent component, View view) {
        // Five slots: the root layout at 0, the action button at 1, which has no entry in
        // sViewsWithIds, and the app bar, message and progress indicator found by id at 2 to 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private FirmwareUpdateBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (Toolbar) objects[2], (HcPrimaryButtonView) objects[1],
                (CircularProgressIndicator) objects[4], (ConstraintLayout) objects[0], (TextView) objects[3]);
        // The button and the root are written by or tied to the binding, so their layout binding
        // tags are cleared here.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, which the constructor calls, so the text is
        // applied on the first pass and on each later full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            SetStringResource.applystring_res(this.actionButton, R.string.hc_firmware_download_completed_update);
        }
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
