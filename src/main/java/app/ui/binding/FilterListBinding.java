/*
 * Concrete binding for a list screen with a toolbar, a filter button, a filters label,
 * swipe-to-refresh and a RecyclerView. It has no variables or observed fields, so the dirty mask
 * only marks whether the empty first pass is pending. invalidateAll stores 2 and executeBindings
 * resets the mask to 0, so hasPendingBindings turns false after one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinobex.businessapp.R;

public class FilterListBinding extends ListLayoutBinding4 {

    /**
     * Id-to-slot map for the five child views; slot 0 is the root ConstraintLayout, found from its
     * layout tag.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.appBar, 1);
        viewIndexMap.put(R.id.btnFilter, 2);
        viewIndexMap.put(R.id.txt_filters, 3);
        viewIndexMap.put(R.id.swipe_refresh_layout, 4);
        viewIndexMap.put(R.id.list, 5);
    }

    public long dirtyFlags = -1;

    public FilterListBinding(DataBindingComponent component, View root) {
        // Six slots: the root plus the five mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIndexMap));
    }

    private FilterListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts follow the map: toolbar 1, filter frame 2, RecyclerView 5, root 0, refresh
        // layout 4, label 3, given in the order of the base constructor's parameters.
        super(component, root, 0, (Toolbar) bindings[1], (FrameLayout) bindings[2], (RecyclerView) bindings[5],
                (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[4], (TextView) bindings[3]);
        // this.root is the base's ConstraintLayout field; the bare root on the next line is the
        // constructor parameter, which receives the binding tag.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object objectToObserve, int fieldId) {
        return false;
    }
}
