/*
 * Binds a constraint layout holding a toolbar and a recycler view, with no variables or observed
 * fields. The views are mapped once into three slots and passed to the superclass: the root comes
 * from its binding tag, and the toolbar and list come from VIEW_IDS. invalidateAll sets bit 0x1
 * and asks for a rebind. executeBindings only clears the flags, since no view here depends on
 * data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class MainScreenBinding extends RecyclerBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The toolbar with id appBar goes to slot 1 and the list with id list to slot 2.
        VIEW_IDS.put(R.id.appBar, 1);
        VIEW_IDS.put(R.id.list, 2);
    }

    public long dirtyFlags = -1;

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    // The views are mapped once and then handed to the superclass.
    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (RecyclerView) bindings[2]
                , (ConstraintLayout) bindings[0]);
        // this.root is the superclass field, not the constructor's root parameter.
        this.root.setTag(null);

        root.setTag(R.id.dataBinding, this);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value without storing anything.
     */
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
