/*
 * Binds a header row whose root view is the title text view itself. setItem, called directly or
 * through setVariable(86), stores the item, sets bit 1 and requests a rebind. executeBindings
 * takes a snapshot of the flags, clears them, and then writes the item's title whenever bit 1 or
 * the full-rebind bit 2 is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.business.items.StickyHeaderItem;

/**
 * Binding of item_header_3: the root text view shows the item's title.
 */
public class TextItemBindingImpl extends TextItemBinding {

    /**
     * Starts at -1, so every bit reads as pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There is one slot, the root view, which is also the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind and bit 1 a new item.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setItem((StickyHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable StickyHeaderItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StickyHeaderItem item = this.item;
        String itemTitle = null;
        // 0x3 covers both bits, so both a first bind (flags 2) and a new item (flags 1) rewrite
        // the title.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves itemTitle null, so the title text is cleared instead of keeping
            // the previous row's title.
            if (item != null) {
                itemTitle = item.title;
            }
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
}
