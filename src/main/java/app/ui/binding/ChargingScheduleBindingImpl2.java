/*
 * Binds the empty schedule row. The public constructor maps three slots. The private one passes
 * the button to the base, clears the binding tags of the button and the root, tags the root with
 * this binding and calls invalidateAll. invalidateAll sets bit 0x1. executeBindings takes and
 * clears the flags under the lock, then sets the title only when 0x1 was set, so the title is
 * reapplied only after another invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import support.outline.OutlineSupport;

/**
 * Binding of the empty charging schedule row; the button title is a fixed resource applied on the
 * 0x1 pass.
 */
public class ChargingScheduleBindingImpl2 extends ChargingScheduleBinding2 {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The button at index 1 is found by its binding tag, not by id.
        sViewsWithIds.put(R.id.txt_message, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ChargingScheduleBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the tagged root at 0, the tagged button at 1 and the message view at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChargingScheduleBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HcPrimaryButtonView) bindings[1]);
        // Clears the tag that mapBindings used to find the button.
        this.primaryButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can raise 0x1.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock, so a flag raised during the pass lands in the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            OutlineSupport.setTitleFromRes(this.primaryButton, R.string.hc_charging_schedule_add);
        }
    }
}
