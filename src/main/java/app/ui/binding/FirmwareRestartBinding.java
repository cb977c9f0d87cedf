/*
 * Binds the firmware restart screen: a root ConstraintLayout with an action button, toolbar,
 * message text and circular progress indicator. Five views are mapped, and the only binding work
 * is setting the button's title from a string resource. That text is applied whenever bit 1 of
 * dirtyFlags is set. Only invalidateAll sets that bit, so the text is applied on the first bind
 * after construction and after each later full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

public class FirmwareRestartBinding extends ProgressToolbarBinding2 {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public FirmwareRestartBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, null, VIEW_IDS));
    }

    private FirmwareRestartBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (Toolbar) objArr[2], (HcPrimaryButtonView) objArr[1], (CircularProgressIndicator) objArr[4], (ConstraintLayout) objArr[0], (TextView) objArr[3]);
        this.dirtyFlags = -1;
        this.actionButton.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slots 0 and 1 have no id entry; the ids cover the toolbar at 2, the message at 3 and the
        // indicator at 4.
        sparseIntArray.put(R.id.appBar, 2);
        VIEW_IDS.put(R.id.txt_message, 3);
        VIEW_IDS.put(R.id.circularProgressIndicator, 4);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change made while the views are
            // updated below sets a fresh bit for the next pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: right after construction invalidateAll leaves 1, so 1 & 1 != 0 and the title is
        // set; a later pass with no new invalidation sees 0 and skips it.
        if ((dirtyFlags2 & 1) != 0) {
            this.actionButton.setTextButton(this.actionButton.getResources().getString(R.string.hc_firmware_update_restarting_charge_point_button_title));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
