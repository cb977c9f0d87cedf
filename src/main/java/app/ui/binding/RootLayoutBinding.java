/*
 * Binds a layout whose only reference is its root ConstraintLayout. No ids are mapped, nothing is
 * observed, and each pass just clears the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class RootLayoutBinding extends PlainBinding {

    @NonNull
    public final ConstraintLayout root;

    public long dirtyFlags = -1;

    public RootLayoutBinding(DataBindingComponent component, View view) {
        // One slot for the root, with neither includes nor an id map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private RootLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero local observable slots, since nothing is observed.
        super(component, view, 0);
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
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
        // Reports success for every variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 keeps hasPendingBindings true until the first pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
