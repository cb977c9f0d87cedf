/*
 * Binds a list item that shows a MissingVehicleResultItem's text. mapBindings fills three slots:
 * the root and title are tagged in slots 0 and 1, and a second text view is found by id in slot 2.
 * setItem stores the item, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags and, when either bit is set, writes item.text into
 * the title, or null when there is no item.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.R;

import app.charging.items.MissingVehicleResultItem;

public class PlainTextBinding extends ItemTextBinding {

    public static final SparseIntArray viewIds;


    public long dirtyFlags = -1;

    public final RelativeLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        // R here is the imported material library class, so the text view is looked up by that
        // class's id; the root tag below names the app's R in full for its dataBinding id.
        viewIds.put(R.id.text, 2);
    }

    public PlainTextBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private PlainTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1], (TextView) bindings[2]
        );
        this.title.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(com.brinobex.businessapp.R.id.dataBinding, this);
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
        if (86 == variableId) {
            setItem((MissingVehicleResultItem) variable);
        }
        else {
            variableSet = false;
        }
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
    public void setItem(MissingVehicleResultItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String tvText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MissingVehicleResultItem plain = this.item;
        // Mask 3 joins the item bit 0x1 and the invalidate bit 0x2. For example, a setItem after a
        // pass leaves the flags at 0x1, 0x1 & 3 = 1, and the text is rewritten.
        long apiSuper = dirtyFlags & 3;

        if (apiSuper != 0) {

            if (plain != null) {
                tvText = plain.text;
            }
        }
        if (apiSuper != 0) {
            TextViewBindingAdapter.setText(this.title, tvText);
        }
    }


}
