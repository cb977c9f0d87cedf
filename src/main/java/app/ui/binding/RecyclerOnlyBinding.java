/*
 * Binds a layout whose root is itself a RecyclerView, with no variables or observed fields. The
 * constructor maps one view and passes it up as the recycler view. It then clears the view's
 * lookup tag, tags it with this binding and invalidates. executeBindings only clears the dirty
 * flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.businessapp.R;

public class RecyclerOnlyBinding extends RecyclerViewBinding {
    public long dirtyFlags;

    public RecyclerOnlyBinding(DataBindingComponent component, View view) {
        // One view and no id map: slot 0 is the root RecyclerView.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private RecyclerOnlyBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[0]);
        // -1 sets every bit until invalidateAll below narrows it to 1.
        this.dirtyFlags = -1;
        this.recyclerView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
