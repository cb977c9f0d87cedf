/*
 * Concrete icon-and-title row binding built over a three-slot bindings array, with the root
 * ConstraintLayout at 0 and the icon and title views at 1 and 2 through sViewsWithIds. Dirty bit
 * 0x1 is raised when a registered SignOutItem reports a whole-object change, and 0x2 by
 * invalidateAll. executeBindings only clears these bits, so no view is updated from the item.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.charging.items.SignOutItem;
import com.brinobex.businessapp.R;

public class IconTitleBindingImpl extends IconTitleBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Begins with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    public IconTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IconTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the item, which onFieldChange maps to
        // onChangeItem.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable SignOutItem Item) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((SignOutItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(SignOutItem Item, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock pairs with the synchronized writers, so clearing cannot interleave with a flag
        // update from another thread.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
