/*
 * Concrete binding for a floating filter button with a badge image inside a FrameLayout. It binds
 * no variables and observes no fields, so its dirty mask only tracks whether the empty first pass
 * has run: invalidateAll sets bit 1, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinobex.businessapp.R;

public class FilterButtonBindingImpl extends FabBaseBinding {

    /**
     * Slots 1 and 2 are the button and the badge, found by id; slot 0 is the root frame.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public final FrameLayout root;

    static {
        viewIndexMap.put(R.id.filter_button, 1);
        viewIndexMap.put(R.id.filter_badge, 2);
    }

    public long dirtyFlags = -1;

    public FilterButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots and no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private FilterButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The badge (slot 2) is passed before the button (slot 1), following the cast order of the
        // base constructor's parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (FloatingActionButton) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything.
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
    public boolean onFieldChange(int index, Object objectToObserve, int fieldId) {
        return false;
    }
}
