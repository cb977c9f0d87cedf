/*
 * Binds a layout with a primary button and a message text, sets a fixed title on the button and
 * takes no variables. invalidateAll sets dirty bit 0x2 and schedules a pass. executeBindings
 * clears the bits under the lock and applies the title only when 0x2 was set, so the title is
 * written on the first pass and after each full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

public class FirmwareUpdateBinding3 extends PrimaryButtonTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_message, 2);
    }
    // views
    public final LinearLayout root;

    public long mDirtyFlags = -1L;

    public FirmwareUpdateBinding3(DataBindingComponent _bindingComponent, View _root) {
        // A three-slot array: the root and the primary button come from the layout's binding tags,
        // and the message text comes from the txt_message id.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
    }
    private FirmwareUpdateBinding3(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (HcPrimaryButtonView) bindings[1]
            , (TextView) bindings[2]
            );
        this.primaryButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Nothing is observed, since zero field slots are passed to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.ui.binding.SetStringResource.applystring_res(this.primaryButton, R.string.hc_firmware_update_ready_button_title);
        }
    }
}
