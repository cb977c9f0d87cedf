/*
 * Binds a LinearLayout holding a message text and a link button. The constructor maps three slots,
 * passes the button and text to the parent, keeps the root and asks for a first pass. onChangeLink
 * sets dirty bit 0x1 and invalidateAll sets 0x2, and executeBindings clears them without touching
 * the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.ChargeCardOptionItem;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcLinkButtonView;

import androidx.databinding.DataBindingComponent;

public class LinkBindingImpl extends LinkBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The message text takes slot 1 and the button slot 2; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.txt_message, 1);
        sViewsWithIds.put(R.id.btn_action, 2);
    }
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout root;

    public LinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's order, button then text, which is the reverse of their slot
        // numbers.
        super(bindingComponent, root, 1
                , (HcLinkButtonView) bindings[2]
                , (TextView) bindings[1]
                );
        this.root = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root, then tags it with this binding so the binding can be
        // found from the view.
        this.root.setTag(null);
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
        // None of the setters of this binding reports a variable id.
        boolean variableSet = false;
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
        switch (localFieldId) {
            case 0 :
                return onChangeLink((ChargeCardOptionItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLink(ChargeCardOptionItem link, int fieldId) {
        // Only field id 0, the id for a whole-object change, marks the item bit; other field ids
        // report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void setLink(@Nullable ChargeCardOptionItem link) {}

}
