/*
 * Binds a linear layout holding a progress bar and a message text, with no data expressions, so
 * after construction it only tracks whether a pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.ble.connectcp.BleConnectCpFlowViewModel;

public class ProgressMessageBinding extends ProgressTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.txt_message, 2);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;
    public ProgressMessageBinding(DataBindingComponent component, View view) {
        // Three slots: the root at 0, the progress bar at 1 and the message at 2, both found by
        // id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private ProgressMessageBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 0 means no observed fields, so onFieldChange returns false for every change.
        super(component, view, 0, (ProgressBar) objects[1], (TextView) objects[2]);

        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);


        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
        // None of the setters of this binding reports a variable id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks full invalidation, and no other bit is ever set in this binding.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setStatus(BleConnectCpFlowViewModel model) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
