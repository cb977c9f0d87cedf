/*
 * Binds a layout of a constraint root, a text view, a button and an image, with no bindable
 * variables. The constructor maps the views, registers this binding on the root and calls
 * invalidateAll, which sets dirty bit 0x4 and asks for a rebind. executeBindings then reads and
 * clears the flags under the lock and applies only the parts they select: the click listener and a
 * null text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.ui.radio.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionButtonBinding extends ImageTextBinding2 implements ClickListener.ClickHandler {
    /**
     * Maps the image view's id to slot 3 of the mapped views array, because that view is found by
     * id rather than by a binding tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imageView2, 3);
    }

    public final ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener clickCallback;
    public final Button actionButton;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x4.
     */
    public long dirtyFlags = -1;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots: 0 for the root, 1 and 2 for the tagged text view and button, and 3
        // for the image taken from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // The views are mapped once and then handed to the superclass.
    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener object is created here and reused on every rebind.
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a flag set by another thread during this
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // invalidateAll sets 0x4, so a full rebind attaches the listener; no other bit here does.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(clickCallback);
        }
        // The mask 0x5 includes 0x4, so with flags 0x4 the text is also set, to null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, null);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
