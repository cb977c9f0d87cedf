/*
 * Shows a HintItem's hint text in a single text view. setViewModel, or setVariable with id 43,
 * stores the item, marks bit 1 dirty and requests a rebind. executeBindings then reads the hint
 * from whichever item is current and writes it to the text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinobex.businessapp.R;

import app.business.items.HintItem;

public class SingleTextBinding extends BaseWidgetBinding {
    public long dirtyFlags;

    public final TextView textView;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // The text view is the only slot and is also the root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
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
        // Id 43 is the only variable this binding accepts; any other id returns false.
        boolean variableSet = true;
        if (43 == variableId) {
            setViewModel((HintItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(HintItem info) {
        this.viewModel = info;
        synchronized (this) {
            // Bit 1 marks a new item, and bit 2 comes from invalidateAll.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HintItem info = this.viewModel;
        String infoString = null;
        // Mask 3 rebinds on either bit. Right after construction the flags are 2, and 2 & 3 is
        // nonzero, so the view is written once even before an item is set.
        if ((dirtyFlags & 3) != 0) {
            // Without an item the text is set to null, which clears any earlier hint.
            if (info != null) {
                infoString = info.hint;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, infoString);
        }
    }
}
