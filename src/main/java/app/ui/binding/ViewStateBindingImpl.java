/*
 * Binds a one-view layout whose root, taken from slot 0 of mapBindings, is kept as rootView.
 * Observer slot 0 is reserved for an HcLineMenuItem: a whole-object change on it marks bit 0x1,
 * while invalidateAll marks 0x2. executeBindings only clears the bits, so no view is updated from
 * any item.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.charging.items.HcLineMenuItem;
import com.brinobex.businessapp.R;

public class ViewStateBindingImpl extends ViewStateBinding {
    @NonNull
    public final View rootView;
    /**
     * All bits are set until the constructor's invalidateAll assigns 0x2.
     */
    public long dirtyFlags = -1;

    public ViewStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With one slot and no id map, index 0 holds the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null)[0]);
    }

    private ViewStateBindingImpl(DataBindingComponent bindingComponent, View root, Object view0) {
        super(bindingComponent, root, 1
        );
        this.rootView = (View) view0;
        this.rootView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, after clearing the view's layout
        // tag, so the binding can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // None of the setters of this binding reports a variable id.
        boolean variableSet = false;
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(@Nullable HcLineMenuItem State) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeState((HcLineMenuItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeState(HcLineMenuItem State, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
