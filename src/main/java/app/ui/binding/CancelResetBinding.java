/*
 * Binds a layout with a secondary button, a primary button and a message text, fills in fixed
 * button titles and takes no variables. Only a full invalidation sets dirty bit 0x1.
 * executeBindings applies the titles just when that bit is set, so they are written on the first
 * pass and after each later invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.brinobex.ui_components.views.HcSecondaryButtonView;
import androidx.databinding.DataBindingComponent;

public class CancelResetBinding extends ButtonPairBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_message, 3);
    }
    // views
    public final LinearLayout root;

    public long mDirtyFlags = -1L;

    public CancelResetBinding(DataBindingComponent _bindingComponent, View _root) {
        // Slot 3 is found through the txt_message id. Slots 0 to 2 come from the layout's binding
        // tags, which the constructor clears afterwards.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }
    private CancelResetBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (HcSecondaryButtonView) bindings[2]
            , (HcPrimaryButtonView) bindings[1]
            , (TextView) bindings[3]
            );
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The cancel title is read from the button's own resources, while the reset title goes
            // through SetStringResource.applystring_res with only the resource id.
            this.secondaryButton.setTitle(this.secondaryButton.getResources().getString(R.string.hc_cancel));
            app.ui.binding.SetStringResource.applystring_res(this.primaryButton, R.string.hc_reset_charger);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, as this layout keeps no bound variables.
        return false;
    }
}
