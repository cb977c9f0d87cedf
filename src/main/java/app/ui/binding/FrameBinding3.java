/*
 * Binds a layout made of a single FrameLayout, with no variables and nothing to set. invalidateAll
 * marks it dirty and requests a rebind, and executeBindings only clears the flags. As a result,
 * hasPendingBindings is true from construction until the first pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class FrameBinding3 extends BaseBinding {

    // views
    @NonNull
    public final FrameLayout frame;

    public FrameBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: the frame, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 initial flags with 2; any non-zero value only marks that a pass is
        // pending.
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views depend on variables, so clearing the flags is all a pass does.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
