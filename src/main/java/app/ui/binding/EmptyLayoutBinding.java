/*
 * Holds a linear-layout root that has no bound expressions, so it is inflated and tracked like the
 * other bindings without writing to any view. The constructor maps the single root view to slot 0,
 * registers this binding on the root under R.id.dataBinding, and schedules a rebind with bit 2.
 * Each executeBindings pass clears the flags without touching any view, so hasPendingBindings
 * turns false after the first pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;

public class EmptyLayoutBinding extends BaseBinding3 {

    public long dirtyFlags = -1;
    public final LinearLayout container;

    public EmptyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.container = (LinearLayout) bindings[0];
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
