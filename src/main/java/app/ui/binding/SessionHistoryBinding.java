/*
 * Binds a session history screen: a root LinearLayout, a frame, a list and an included
 * view_disclaimer layout with its own SingleTextBinding2. The included binding is chained to this
 * one, so invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each pass
 * through to it, and refreshing this binding also refreshes the disclaimer. This binding has no
 * variables of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;

public class SessionHistoryBinding extends BaseListBinding {

    public long dirtyFlags = -1;
    public final LinearLayout root;
    public final SingleTextBinding2 includedBinding;

    public SessionHistoryBinding(DataBindingComponent component, View root) {
        // sparseIntArray is an IncludedLayouts table that places the included layout in slot 2,
        // inside the view in slot 1. sparseIntArray2 maps the session list id to slot 3, and slot
        // 0 is the root, found by tag.
        this(component, root, mapBindings(component, root, 4, sparseIntArray, sparseIntArray2));
    }

    private SessionHistoryBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
            (FrameLayout)bindings[1],
            (ListView)bindings[3]);

        this.frame.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.includedBinding = (SingleTextBinding2) bindings[2];
        // Link the included layout's binding back to this containing binding
        if (this.includedBinding != null)
            setContainedBinding(this.includedBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Forwarded so that the included layout observes with the same lifecycle owner as this
        // binding.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        // This binding has nothing of its own to bind, so the pass only drives the included
        // binding's bindings.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;

        }
        // A pending change in the included layout counts as pending here, even when this binding's
        // own flags are clear.
        if (this.includedBinding.hasPendingBindings())
            return true;


        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        this.includedBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    public static final ViewDataBinding.IncludedLayouts sparseIntArray;
    public static final SparseIntArray sparseIntArray2;

    static {
        sparseIntArray = new ViewDataBinding.IncludedLayouts(4);
        sparseIntArray.setIncludes(1, new String[] {"view_disclaimer"}, new int[] {2}, new int[] {R.layout.view_disclaimer});

        sparseIntArray2 = new SparseIntArray();
        sparseIntArray2.put(R.id.list_session_history, 3);
    }
}
