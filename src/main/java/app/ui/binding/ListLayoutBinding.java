/*
 * Binds a layout whose single view, the root, is a ListLayout exposed by its ListBinding parent as
 * listView. There are no binding expressions or observed objects: invalidateAll sets bit 0x1 and
 * executeBindings only clears it, so hasPendingBindings is true just between those two steps.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.ListLayout;

public class ListLayoutBinding extends ListBinding {
    public long dirtyFlags = -1;

    public ListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with one slot and no id map puts the root ListLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ListLayout) bindings[0]
        );
        // Clears the tag mapBindings used to locate the view, then registers this binding on the
        // root under R.id.dataBinding.
        this.listView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
