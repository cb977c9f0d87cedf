/*
 * Binds a single FrameLayout root that has no binding expressions. The constructor maps one slot
 * into frameView, tags the root with this binding and invalidates. invalidateAll sets dirtyFlags
 * to 0x2 and requests a rebind, and executeBindings only resets the flags, so hasPendingBindings
 * turns false after the first pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

public class FrameLayoutBinding extends EmptyBinding {


    /**
     * All bits are set at construction until invalidateAll narrows the value to 0x2.
     */
    public long dirtyFlags = -1;

    public final FrameLayout frameView;

    public FrameLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.frameView = (FrameLayout) bindings[0];
        // Slot 0 is the root view itself. Its layout tag is cleared, and the keyed dataBinding tag
        // set next is what links the view back to this binding.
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


}
