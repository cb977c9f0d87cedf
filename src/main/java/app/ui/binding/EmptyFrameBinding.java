/*
 * Binds a layout whose root frame has no expressions, so the binding only keeps the frame and
 * tracks pending state. The constructor maps the single root view to slot 0, tags the root with
 * this binding so it can be looked up from the view, and calls invalidateAll. executeBindings
 * writes nothing and only clears the flags, after which hasPendingBindings returns false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;

public class EmptyFrameBinding extends ScreenBaseBinding {

    public long dirtyFlags = -1;
    public final FrameLayout container;

    public EmptyFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
