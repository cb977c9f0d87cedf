/*
 * Binds a header row whose text view shows the label of a text label item. setViewModel, reached
 * from setVariable with id 86, stores the item, sets bit 1 and requests a rebind; invalidateAll
 * sets bit 2. executeBindings takes and clears the bits under the lock. When either bit is set, it
 * writes the item's label into the title view, or null when no item is bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.charging.items.TextLabelItem;
import com.brinobex.businessapp.R;

public class HeaderBinding extends CobrandBinding {

    public long dirtyFlags = -1;
    public final LinearLayout container;
    @NonNull
    public final TextView title;

    public HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, both located by their layout tags: the root layout at 0 and the title text at
        // 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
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
        if (86 == variableId) {
            setViewModel((TextLabelItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable final TextLabelItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable final TextLabelItem viewModel = this.viewModel;
        String viewModelLabel = null;

        if ((dirtyFlags & 3) != 0) {


            if (viewModel != null) {
                // read viewModel.label
                viewModelLabel = viewModel.label;
            }
        }

        if ((dirtyFlags & 3) != 0) {

            // Passing null when no item is bound clears the text, so removing the item also
            // removes the previous label.
            TextViewBindingAdapter.setText(this.title, viewModelLabel);
        }
    }
}
