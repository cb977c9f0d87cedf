/*
 * Binds a sub-headline header view to a SubHeadLineItem and shows the item's title. setValue, or
 * setVariable with id 43, stores the item and marks bit 0x1, and invalidateAll marks bit 0x2.
 * Either bit makes executeBindings copy the title into the header. The item is stored without
 * registration for observation, so later changes to its title appear only after setValue or
 * invalidateAll runs again.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class HeaderBinding2 extends ValueBaseBinding {

    // views
    @NonNull
    public final com.brinobex.ui_components.views.SubHeadLineHeaderView header;

    public HeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private HeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.header = (com.brinobex.ui_components.views.SubHeadLineHeaderView) bindings[0];
        this.header.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 43 returns false and leaves the binding unchanged.
        if (43 == variableId) {
            setValue((app.business.items.SubHeadLineItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void setValue(@Nullable app.business.items.SubHeadLineItem Value) {
        this.value = Value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueJavaLangObjectNullTitle = null;
        app.business.items.SubHeadLineItem value = this.value;

        // Mask 0x3 covers both the new-value bit and the invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null value gives a null title, which is passed on to the header.
            if (value != null) {
                // read value.title
                valueJavaLangObjectNullTitle = value.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.header.setTitle(valueJavaLangObjectNullTitle);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
