/*
 * Binds a layout whose root LinearLayout wraps one toolbar and has no variables to apply. The
 * public constructor maps the views into a two-slot array. The private constructor hands the
 * toolbar to the base, keeps the root, tags the root with this binding and calls invalidateAll.
 * From then on the only state is dirtyFlags: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

/**
 * Binding of the reset password screen: a toolbar over the container of its steps. It has no
 * variables; the activity sets the toolbar up itself.
 */
public class AppBarBindingImpl extends ToolbarBinding {
    /**
     * Maps view ids to slots for mapBindings; only the toolbar is found by id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with all bits set, but invalidateAll in the constructor narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public AppBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the tagged root at 0 and the toolbar at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Root at index 0; this clears its binding tag.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding return this object for the root view.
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
        // No variables in this layout.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to apply, so a pass only clears the flag that hasPendingBindings reads.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
