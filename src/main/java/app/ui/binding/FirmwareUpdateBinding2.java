/*
 * Binds a firmware-update layout with a title, a message and a confirm button; the only view work
 * is setting the button's string resource on a full rebind. One observable slot, local field 0, is
 * reserved for an UpdateForNewStateItem, and its change callback marks bit 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import app.charging.items.UpdateForNewStateItem;
import androidx.databinding.DataBindingComponent;

public class FirmwareUpdateBinding2 extends ButtonTextBindingBase {

    /**
     * Slots 2 and 3 of the mapBindings array hold the title and the message; the constructor
     * passes slot 3 ahead of slot 2 to the superclass.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.txt_title, 2);
        viewIdMap.put(R.id.txt_message, 3);
    }

    // views
    public final ConstraintLayout rootLayout;

    // status bit arrays
    public long dirtyFlags = -1L;

    public FirmwareUpdateBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FirmwareUpdateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observable local fields the superclass tracks;
        // onFieldChange handles field 0.
        super(bindingComponent, root, 1, (HcPrimaryButtonView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // None of the setters of this binding reports a variable id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Only local field 0 is known, so a change on any other slot is reported as not
                // handled.
                return onChangeAction((UpdateForNewStateItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAction(UpdateForNewStateItem action, int fieldId) {
        // fieldId 0 reports a change of the whole object; returning true tells the framework that
        // the change was taken up.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit 0x2 leads to view work. Bit 0x1 only keeps the flags non-zero
        // until this pass clears them.
        if ((dirtyFlags & 0x2L) != 0) {
            SetStringResource.applystring_res(this.confirmButton, R.string.hc_firmware_update_warning_update);
        }
    }

    @Override
    public void setAction(UpdateForNewStateItem action) {
    }
}
