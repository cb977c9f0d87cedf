/*
 * Binds a fixed layout holding a text view and an edit text, with no variables and no observed
 * fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

public class BlockMessageBinding extends EditTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.block_message_view, 1);
        sViewsWithIds.put(R.id.block_confirm_view, 2);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public BlockMessageBinding(DataBindingComponent component, View view) {
        // The three slots are the root at 0 and the two views found by id at 1 and 2; there are no
        // includes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private BlockMessageBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 0 means no observed fields, so onFieldChange always returns false.
        super(component, view, 0, (EditText) objects[2], (TextView) objects[1]);

        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);


        view.setTag(R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }
}
