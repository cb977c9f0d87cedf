/*
 * Binds a layout whose root LinearLayout holds a list and an included action view, kept as the
 * emptyState child binding. The layout has no variables, so executeBindings only clears its flags
 * and runs the child's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also pass
 * through to the child, so both rebind and observe together. A change reported by the child sets
 * bit 0x1 and leads to a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;

public class AddBankAccountBinding extends ListViewBinding {
    public static final ViewDataBinding.IncludedLayouts viewIds;
    public static final SparseIntArray listView;
    public long dirtyFlags = -1L;
    public final LinearLayout mboundView0;

    static {
        viewIds = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, includes view_action, whose binding goes into slot 1.
        viewIds.setIncludes(0, new String[] {"view_action"}, new int[] {1}, new int[] {R.layout.view_action});
        listView = new SparseIntArray();
        // The list has no binding tag, so it is found by its id and placed in slot 2.
        listView.put(R.id.list_add_bank_account, 2);
    }

    public AddBankAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, viewIds, listView));
    }

    private AddBankAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ListView) bindings[2], (ButtonDataBinding) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(emptyState);
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the included one still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, and bit 0x1 is left for changes in the included
            // binding.
            dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a single rebind refreshes both.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState((ButtonDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyState(ButtonDataBinding emptyState, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the child marks this binding dirty; other ids return false and
            // cause no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }
}
