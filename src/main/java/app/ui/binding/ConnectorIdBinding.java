/*
 * Binds a layout made of a root LinearLayout and an EditText found by its connector_id id. It has
 * no variables or observed fields, so it tracks a single dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

public class ConnectorIdBinding extends EditTextBinding2 {
    public static final SparseIntArray connectorIds;
    public long dirtyFlags = -1L;
    public final LinearLayout mboundView0;

    static {
        connectorIds = new SparseIntArray();
        // The field goes into slot 1; slot 0 is the root, found by its tag.
        connectorIds.put(R.id.connector_id, 1);
    }

    public ConnectorIdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, connectorIds));
    }

    private ConnectorIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag after the root has been mapped into slot 0.
        mboundView0.setTag(null);
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to set on the views; clearing the flag makes hasPendingBindings
            // return false.
            dirtyFlags = 0L;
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
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since no variable can be set.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
