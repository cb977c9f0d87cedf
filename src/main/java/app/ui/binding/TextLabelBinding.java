/*
 * Binds a layout whose root view is itself a TextView to a DisclaimerItem and shows the item's
 * text. setLabel stores the item, marks bit 0x1 and schedules a pass, while invalidateAll marks
 * bit 0x2. executeBindings copies and clears the bits under the lock and, when either is set,
 * writes the item's text into the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.business.items.DisclaimerItem;

import com.brinobex.businessapp.R;

public class TextLabelBinding extends LabelBinding {
    // views
    public final TextView text;

    public long mDirtyFlags = -1L;

    public TextLabelBinding(DataBindingComponent _bindingComponent, View _root) {
        // A single slot and no include or id tables: slot 0 is the root, which is the TextView.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null));
    }
    private TextLabelBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            );
        this.text = (TextView) bindings[0];
        this.text.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the current label in place.
        if (43 == variableId) {
            setLabel((DisclaimerItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLabel(DisclaimerItem Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id matches the one setVariable accepts, so observers of this binding hear about the
        // new label.
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelText = null;
        app.business.items.DisclaimerItem label = mLabel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null label leaves labelText null, so after setLabel(null), for example, the view
            // is given null text.
            if (label != null) {
                // read label.text
                labelText = label.text;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.text, labelText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/
}
