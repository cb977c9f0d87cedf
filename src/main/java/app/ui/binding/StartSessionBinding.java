/*
 * Binds the start session screen, whose root LinearLayout includes a view_action layout and a list
 * view. It binds no variables of its own. Its work is keeping the included ButtonDataBinding in
 * step: invalidation, pending checks, binding passes and the lifecycle owner are all forwarded to
 * the child. One observable slot is reserved for the child, and a change notification from it
 * marks this binding dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.brinobex.businessapp.R;

public class StartSessionBinding extends StartSessionBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for all three binding slots. The view_action layout is
        // included inside slot 0 (the root) and its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_action"},
            new int[] {1},
            new int[] {R.layout.view_action});
        sViewsWithIds = new SparseIntArray();
        // The list view is found by resource id at slot 2.
        sViewsWithIds.put(R.id.start_session_list_view, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public StartSessionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and shared by the super call and the fields
    private StartSessionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included binding from slot 1 and the list from slot 2 go to the base.
        // localFieldCount 1 reserves the observable slot used by onFieldChange case 0.
        super(bindingComponent, root, 1
            , (app.ui.binding.ButtonDataBinding) bindings[1]
            , (com.brinobex.presentation.mobile.widget.ListLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child to this binding before invalidateAll runs, so the child's rebind
        // requests go through this parent.
        this.setContainedBinding(this.viewActionBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Calls super first, then gives the child the same owner, so LiveData values inside the
     * included layout follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewActionBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field id 0 from the child sets bit 0x1 and returns true so a rebind is scheduled. Any other
     * field returns false.
     */
    private boolean onChangeViewActionBinding(app.ui.binding.ButtonDataBinding ViewActionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * This binding has no values of its own to write, so it clears its flags and then runs the
     * child's pending bindings in the same pass.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewActionBinding);
    }
    /**
     * Also true while only the child has pending work, so callers waiting for a settled screen
     * include the included layout.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewActionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Sets 0x2 and invalidates the child too, so one call refreshes both layouts in the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        viewActionBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only slot 0 is observed. Notifications for any other slot return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewActionBinding((app.ui.binding.ButtonDataBinding) observable, fieldId);
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
