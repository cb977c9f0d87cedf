/*
 * Binds a string and a TextImageRightButton to a row layout: the text goes into a TextView, and
 * clicks on the row are forwarded to the button. The setters store a value, mark bit 0 for the
 * text or bit 1 for the button, and request a rebind; invalidateAll marks bit 2 for a full
 * refresh. executeBindings reads and clears the bits under the lock, then updates only the parts
 * whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.TextImageRightButton;

public class TextImageRightButtonBinding extends TextImageRightButtonBindingBase {
    /**
     * Maps R.id.img_right to slot 2, so mapBindings fills that slot by looking up the view's id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.img_right, 2);
    }

    public TextImageRightButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private TextImageRightButtonBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The image from slot 2 is handed to the base class; as an id-located view, its tag is not
        // cleared here.
        super(bindingComponent, root, 0, (ImageView) bindings[2]);

        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Overwrites the -1 start value with bit 2, so the first pass writes the text and attaches
        // the listener.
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

    @Override
    public void setButton(TextImageRightButton bind) {
        this.button = bind;

        synchronized (this) {
            mDirtyFlags |= 0b10L;
        }

        notifyPropertyChanged(84);
        requestRebind();
    }

    public final LinearLayout layout;
    public final TextView textView;
    public TextImageRightButtonClickListener clickListener;
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String text = this.text;
        final TextImageRightButton button = this.button;
        final String textText = text;
        // Mask 0b101 is a text change or a full refresh.
        final long dirtyText = dirtyFlags & 0b101L;

        TextImageRightButtonClickListener clickButtonListener = null;
        // Mask 0b110 is a button change or a full refresh. A single listener is created lazily and
        // kept in clickListener, with only its target swapped afterwards.
        if ((dirtyFlags & 0b110L) != 0L && button != null) {
            clickButtonListener = this.clickListener;
            if (clickButtonListener == null) {
                clickButtonListener = new TextImageRightButtonClickListener();
                clickListener = clickButtonListener;
            }

            clickButtonListener.value = button;
        }

        if ((dirtyFlags & 0b110L) != 0L) {
            // When button is null the listener is still null here, so clicks on the layout are no
            // longer handled; the cached listener keeps its old target but stays detached.
            this.layout.setOnClickListener(clickButtonListener);
        }

        if (dirtyText != 0L) {
            TextViewBindingAdapter.setText(this.textView, textText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the -1 start value, means a binding pass is still owed.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        return false;
    }

    /**
     * Click listener forwarding clicks to the bound TextImageRightButton.
     */
    public static class TextImageRightButtonClickListener implements View.OnClickListener {
        public TextImageRightButton value;

        @Override
        public void onClick(View arg0) {
            // executeBindings attaches this listener only after setting value to a non-null
            // button.
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 79 and 84 match the setters' notifyPropertyChanged calls; any other id returns
        // false.
        if (79 == variableId) {
            setText((String) variable);
        } else if (84 == variableId) {
            setButton((TextImageRightButton) variable);
        } else {
            return false;
        }
        return true;
    }
}
