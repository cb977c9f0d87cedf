/*
 * Data binding for a layout with a LinearLayout holding a count TextView: setIndex stores the
 * index and sets dirty bit 1, invalidateAll sets bit 2, and executeBindings takes and clears the
 * flags under the lock, then writes the index to the text view when either bit was set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;

public class CountBinding extends SingleTextBinding3 {

    public final LinearLayout container;

    /**
     * Bit 1 means the index changed and bit 2 means a full rebind; the constructor replaces the
     * starting -1 with 2.
     */
    public long dirtyFlags = -1;

    public CountBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    // The views of the layout are looked up once and shared with the superclass.
    private CountBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1]);
        container = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        container.setTag(null);
        count.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and zeroing inside the lock means a setIndex arriving during binding marks a
            // fresh rebind instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        int index = this.index;
        if ((flags & 3) != 0) {
            TextView count = this.count;
            // Example: after setIndex(3), flags is 1, so 1 & 3 passes and setText(3) runs; an
            // index of 0 leaves the existing text unchanged.
            if (index != 0) {
                count.setText(index);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (76 == variableId) {
            // A null variable fails on unboxing to the int parameter.
            setIndex((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
