/*
 * Binds a three-view row: the root layout, a label and a value text view, all mapped by position
 * without ids. setPrimaryText and setSecondaryText store the text, set dirty bit 1 or 2 and
 * request a rebind. executeBindings then takes a snapshot of the flags, clears them under the
 * lock, and writes only the text views whose own bit, or the full-rebind bit 4, is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of item_row_1: the label view shows primaryText (82) and the value view secondaryText
 * (55).
 */
public class SpannableBindingImpl extends SpannableBinding {

    public final LinearLayout mboundView0;
    /**
     * -1 marks every bit, so pending bindings are reported until the constructor's invalidateAll
     * narrows the value to bit 4.
     */
    public long dirtyFlags = -1;

    public SpannableBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SpannableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags that mapBindings used to find these views are cleared once the views are
        // mapped.
        this.labelTextView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full rebind; bit 1 the primary and bit 2 the secondary text.
            dirtyFlags = 0x4L;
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
        if (82 == variableId) {
            setPrimaryText((CharSequence) variable);
        }
        else if (55 == variableId) {
            setSecondaryText((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryText(@Nullable CharSequence primaryText) {
        this.primaryText = primaryText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable CharSequence secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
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
            // The flags are read and reset in one locked step, so a setter that runs during
            // binding sets its bit again and gets a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x5 is bit 1 (primary) plus bit 4 (full rebind). After setSecondaryText alone the flags
        // are 0x2, and 0x2 & 0x5 is 0, so the label is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.labelTextView, this.primaryText);
        }
        // 0x6 is bit 2 (secondary) plus bit 4. A first bind with flags 4 sets both views,
        // including null texts.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.valueTextView, this.secondaryText);
        }
    }
}
