/*
 * Binds a layout that is a single FrameLayout with no binding expressions. The constructor maps
 * one slot, keeps the frame in frameView and registers this binding on the root. dirtyFlags only
 * records whether a pass is pending: invalidateAll sets it to 0x2, and executeBindings clears it
 * without touching any view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

public class FrameBinding extends CommonBinding {


    public long dirtyFlags = -1;

    public final FrameLayout frameView;

    public FrameBinding(final DataBindingComponent bindingComponent, final View root) {
        // One slot and no id map: slot 0 is the tagged root frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.frameView = (FrameLayout) bindings[0];
        this.frameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock is all a pass does; afterwards hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


}
