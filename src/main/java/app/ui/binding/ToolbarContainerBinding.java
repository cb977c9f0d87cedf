/*
 * Binds a FrameLayout root that holds a toolbar and a scroll view used as the fragment container,
 * with no data to bind. invalidateAll sets flag 1 and schedules a rebind, and executeBindings only
 * clears it, so hasPendingBindings is true just between the two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

public class ToolbarContainerBinding extends ToolbarScrollBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final FrameLayout container;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, the app bar toolbar at 1, and the fragment container at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (ScrollView) bindings[2]);
        // -1 marks everything dirty until invalidateAll sets the single flag 1.
        this.mDirtyFlags = -1;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized(this) {
            // True for any nonzero value, including the initial -1 if no rebind has cleared it
            // yet.
            pending = this.mDirtyFlags == 0 ? false : true;
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        super.requestRebind();
    }
}
