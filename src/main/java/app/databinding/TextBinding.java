/*
 * Binds one string to a TextView inside a FrameLayout. setText marks bit 0 and requests a rebind,
 * invalidateAll marks bit 1, and executeBindings writes the text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinobex.businessapp.R;

/**
 * Data binding component for simple text.
 */
public class TextBinding extends TextBindingBase2 {
    /**
     * Constructor.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     */
    public TextBinding(DataBindingComponent bindingComponent, View root) {
        // This calls the base constructor first and only then maps the views; the view fields are
        // final and are assigned below, in the constructor body.
        super(bindingComponent, root, 0);

        // Two slots: index 0 is the root FrameLayout and index 1 the TextView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root,
                2, null, null);

        this.layout = (FrameLayout) bindings[0];
        this.layout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setText(String bind) {
        this.text = bind;

        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }

        notifyPropertyChanged(79);
        requestRebind();
    }

    public final FrameLayout layout;
    public final TextView textView;
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String text = this.text;
        final String textText = text;
        // Mask 0b11 is a text change or a full refresh; a null text is passed on to the adapter as
        // is.
        final long dirtyText = dirtyFlags & 0b11L;

        if (dirtyText != 0L) {
            TextViewBindingAdapter.setText(this.textView, textText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing -1 with bit 1 keeps a pass pending until the first executeBindings writes
            // the text.
            this.mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 79, the one setText notifies, is accepted; every other id returns false.
        if (79 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
