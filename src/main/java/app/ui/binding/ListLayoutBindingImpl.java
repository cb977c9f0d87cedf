/*
 * Binds a layout whose root is a single ListLayout; nothing is observed and nothing is copied into
 * views. invalidateAll sets bit 0x1 and requestRebind schedules a pass. executeBindings only
 * clears the bit, so hasPendingBindings turns false.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.ListLayout;

import androidx.databinding.DataBindingComponent;

public class ListLayoutBindingImpl extends ListLayoutBinding2 {
    public long dirtyFlags = -1L;

    public ListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id map, the mapped root is slot 0, and it is the ListLayout itself.
        super(bindingComponent, root, 0
                , (ListLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
                );

        this.listLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next pass.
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
            dirtyFlags = 0;
        }
    }
}
