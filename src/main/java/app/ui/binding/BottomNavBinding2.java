/*
 * Binds the bottom-navigation layout: the constructor maps the inflated tree into two slots,
 * passes the FrameLayout root and the BottomNavigationView to the base class, tags the root with
 * this binding and invalidates. The layout has no binding expressions, so dirtyFlags only records
 * whether a pass is pending, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brinobex.businessapp.R;

public class BottomNavBinding2 extends BottomNavBinding {

    /**
     * Maps the navigation view's id to slot 1 of the mapBindings array; slot 0 is the root
     * container.
     */
    public static final SparseIntArray viewIds;


    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to zero.
     */
    public long dirtyFlags = -1;


    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bottom_navigation, 1);
    }

    public BottomNavBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private BottomNavBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[1]
                , (FrameLayout) bindings[0]
        );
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
            dirtyFlags = 0x1L;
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
