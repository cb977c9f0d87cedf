/*
 * Binds a screen made of a toolbar, an add image button and a RecyclerView inside a
 * ConstraintLayout root, with no variables. Views are found by id and handed to the base class.
 * invalidateAll and executeBindings only set and clear a pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class ListScreenBinding extends ToolbarRecyclerBindingBase {

    public static final SparseIntArray VIEW_IDS;

    static {
        // The app bar, the add button and the list are located by id into slots 1 to 3; slot 0 is
        // the tagged root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.brinobex.businessapp.R.id.appBar, 1);
        VIEW_IDS.put(com.brinobex.businessapp.R.id.btnAddScheduling, 2);
        VIEW_IDS.put(com.brinobex.businessapp.R.id.list, 3);
    }

    public ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3], (ConstraintLayout) bindings[0]);
        // Only the root carries a binding tag to clear, because the other views were found by id.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to variables, so a pass only clears the pending flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
