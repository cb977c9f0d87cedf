/*
 * Binds a header-with-buttons layout. mapBindings fills nine slots: the root LinearLayout and the
 * header view are in tagged slots 0 and 1, and the two text views and five buttons are found by id
 * in slots 2 to 8. The only binding work is clearing the header title. invalidateAll sets bit 0x2,
 * and executeBindings copies and clears the flags and, when either low bit is set, calls
 * setTitle(null) on the header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HeadLineHeaderView;

public class HeaderButtonsBinding extends ButtonGroupBinding {

    public static final SparseIntArray viewIds;
    public final HeadLineHeaderView mboundView1;
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.text_view_1, 2);
        viewIds.put(R.id.text_view_2, 3);
        viewIds.put(R.id.btn_1, 4);
        viewIds.put(R.id.btn_2, 5);
        viewIds.put(R.id.btn_3, 6);
        viewIds.put(R.id.btn_4, 7);
        viewIds.put(R.id.btn_disconnect, 8);
    }

    public HeaderButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private HeaderButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons go to the base class in slot order 4 to 8, followed by the text views in
        // slots 2 and 3, so this order must match the base constructor's parameters.
        super(bindingComponent, root, 0
                , (Button) bindings[4], (Button) bindings[5], (Button) bindings[6], (Button) bindings[7], (Button) bindings[8], (TextView) bindings[2], (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (HeadLineHeaderView) bindings[1];
        this.mboundView1.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Mask 0x3 includes the 0x2 set by invalidateAll, so each full invalidate resets the
        // header title to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setTitle(null);
        }
    }
}
