/*
 * Binds a layout made of a single text label, with no variables. The label is taken from slot 0 of
 * the mapped views and passed straight to the base class. invalidateAll and executeBindings only
 * set and clear a pending flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class TextBinding extends TextBindingBase {

    public TextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a single slot, the label is also the root view.
        super(bindingComponent, root, 0, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.textLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the -1 field default with 1, so hasPendingBindings reports work until the
        // first pass.
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized (this) {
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
