/*
 * Abstract base that holds the title text view of a header row and the StickyHeaderItem it shows.
 * setItem is left to the implementation, which stores the item and rebinds the title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.business.items.StickyHeaderItem;

/**
 * Base for a header row that shows the title of a StickyHeaderItem.
 */
public abstract class TextItemBinding extends ViewDataBinding {
    public StickyHeaderItem item;
    public final TextView title;

    public TextItemBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    public abstract void setItem(StickyHeaderItem item);
}
