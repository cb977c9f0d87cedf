/*
 * Binds a layout whose root is a single ListView, with no variables or observed fields. The
 * constructor maps one slot (the list view itself), clears its binding tag and registers this
 * binding on the root. invalidateAll sets 0x1 and requests a rebind, and executeBindings only
 * clears the flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;

public class ListScreenBinding2 extends ListViewBinding3 {
    public long dirtyFlags = -1;

    public ListScreenBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (ListView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.listView.setTag(null);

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
     * Returns true for any id and value, and nothing is stored.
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
