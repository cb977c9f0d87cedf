/*
 * Binds a FrameLayout root around the connectors RecyclerView and has no variables to apply. The
 * constructor maps two slots, passes the list to the base, clears the root's binding tag, tags the
 * root with this binding and calls invalidateAll. dirtyFlags is the only state: invalidateAll sets
 * 0x1, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.businessapp.R;

/**
 * Binding of the connectors row; it has no variables, its holder sets the list up on bind.
 */
public class ConnectorsBindingImpl extends ConnectorsBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the list is found by id; the root comes from its binding tag in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connectors, 1);
    }

    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public ConnectorsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ConnectorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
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
        // Every id is refused, so only invalidateAll marks this binding dirty.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; the list gets no values from the binding.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
