/*
 * Binds a ConstraintLayout that includes the view_action layout and a text view, with no variables
 * of its own. The nested binding for the include is registered as a contained binding, and each
 * entry point passes through to it. invalidateAll refreshes both, hasPendingBindings reports the
 * child's work, and setLifecycleOwner hands the owner down. executeBindings runs the child's pass
 * right after clearing its own flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class IncludeActionBindingImpl extends IncludeActionBinding {
    /**
     * Three slots in all; the include table below says which of them hold nested bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Inside the view at slot 0, the include tagged view_action becomes a nested binding of
        // layout view_action in slot 1.
        sIncludes.setIncludes(0, new String[]{"view_action"}, new int[]{1}, new int[]{R.layout.view_action});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 2);
    }
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;

    public IncludeActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 2 is the text view from the id map, so after mapping the array holds the root, the
        // nested binding and the text view, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ButtonDataBinding) bindings[1]
            , (TextView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
          this.root.setTag(null);
        // Tying the child to this binding makes the child's rebind requests go through this
        // binding, so they run as part of its pass.
        setContainedBinding(this.actionInclude);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (actionInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        actionInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionInclude((ButtonDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionInclude(ButtonDataBinding ActionInclude, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings in this same pass, so the included view updates
        // together with the parent.
        executeBindingsOn(actionInclude);
    }
}
