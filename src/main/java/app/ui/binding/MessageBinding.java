/*
 * Binds a message layout with two text views and no data variables. The constructor finds the
 * views, passes the two texts to the base class and registers itself on the root. The dirty-flag
 * methods only track a full refresh, which changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class MessageBinding extends BaseTwoTextBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public final LinearLayout messageContainer;

    static {
        VIEW_IDS = new SparseIntArray();
        // Both texts are found by id, at slots 1 and 2; slot 0 is the root container.
        VIEW_IDS.put(R.id.txt_message, 1);
        VIEW_IDS.put(R.id.txt_sub_message, 2);
    }

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed first, then slot 2, matching txt_message and txt_sub_message.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.messageContainer = (LinearLayout) bindings[0];
        this.messageContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            // Value 2 is the only flag set, and executeBindings clears it without touching the
            // views.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
