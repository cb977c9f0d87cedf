/*
 * Binds a layout built around a single ListView that has no stored variables and no observed
 * fields; a binding pass only clears the dirty flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;

import androidx.databinding.DataBindingComponent;

public class ListViewBinding2 extends ListBindingBase {

    // status bit arrays
    public long dirtyFlags = -1L;

    public ListViewBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array with no id map, and slot 0 must hold a ListView or
        // the cast fails.
        super(bindingComponent, root, 0, (ListView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.list.setTag(null);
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
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Nothing is bound, so a pass only resets the flags and hasPendingBindings becomes false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
