/*
 * Data-binding holder for a toolbar over a list inside a constraint layout, with no bound
 * variables. The constructor maps the views into three slots and hands them to the parent class.
 * invalidateAll marks bit 0x1, and executeBindings only clears it, since there is nothing to copy
 * into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.businessapp.R;

import androidx.databinding.DataBindingComponent;

public class AppBarListBinding extends ToolbarRecyclerBinding {
    /**
     * Maps view ids to binding slots: the toolbar goes to slot 1 and the list to slot 2, while
     * slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.list, 2);
    }
    public long mDirtyFlags = -1L;

    public AppBarListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AppBarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (RecyclerView) bindings[2]
                , (ConstraintLayout) bindings[0]
                );

        // Clears the tag that marked the root for mapping, then stores this binding on the root so
        // it can be looked up from the view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
