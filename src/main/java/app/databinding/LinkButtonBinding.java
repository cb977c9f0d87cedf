/*
 * Binds a title string and an HcLinkButtonView to a framed title layout. The setters store a
 * value, mark a dirty bit and request a rebind; executeBindings later pushes only the marked
 * values into the views. The text goes into the title TextView. The button is wrapped in a
 * reusable listener attached to the outer FrameLayout, so a click anywhere on the frame is
 * forwarded to it. Bit 0 marks the text, bit 1 the button and bit 3 a full refresh from
 * invalidateAll, and mDirtyFlags is changed only under the instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcLinkButtonView;

public class LinkButtonBinding extends LinkButtonBindingBase {
    /**
     * Constructor.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     */
    public LinkButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    /**
     * mapBindings returned two slots: index 0 is the root FrameLayout and index 1 the title
     * TextView, which the base class stores as both titleView and txtButton.
     */
    private LinkButtonBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        layout = (FrameLayout) bindings[0];
        // Clearing the tags drops the markers the binding layout used to locate these views.
        layout.setTag(null);
        titleView.setTag(null);

        // Registering under R.id.dataBinding lets the data binding library find this binding from
        // its root view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 start value with the full-refresh bit, so the first executeBindings
        // applies both the text and the click listener.
        invalidateAll();
    }

    @Override
    public void setText(String bind) {
        this.text = bind;

        // The lock keeps this flag update from interleaving with executeBindings reading and
        // clearing the mask.
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }

        // 79 is the same id that setVariable routes to setText.
        notifyPropertyChanged(79);
        requestRebind();
    }

    @Override
    public void setButton(HcLinkButtonView bind) {
        this.button = bind;

        synchronized (this) {
            mDirtyFlags |= 0b10L;
        }

        notifyPropertyChanged(84);
        requestRebind();
    }

    public final FrameLayout layout;
    public LinkButtonClickListener clickListener;
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits together means a setter running afterwards sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String text = this.text;
        final HcLinkButtonView button = this.button;
        final String textText = text;
        final long dirtyText = dirtyFlags & 0b1001L;

        LinkButtonClickListener clickButtonListener = null;
        // Mask 0b1010 is bit 1 (button changed) or bit 3 (full refresh). One listener is created
        // lazily, kept in clickListener, and only its target is swapped afterwards.
        if ((dirtyFlags & 0b1010L) != 0L && button != null) {
            clickButtonListener = this.clickListener;
            if (clickButtonListener == null) {
                clickButtonListener = new LinkButtonClickListener();
                clickListener = clickButtonListener;
            }

            clickButtonListener.value = button;
        }

        if ((dirtyFlags & 0b1010L) != 0L) {
            // When button is null, clickButtonListener stays null, so the layout's click listener
            // is removed; the cached listener keeps its old target but is not attached.
            this.layout.setOnClickListener(clickButtonListener);
        }

        // Mask 0b1001 is a text change or a full refresh; a null text is passed on to the adapter
        // as is.
        if (dirtyText != 0L) {
            TextViewBindingAdapter.setText(this.titleView, textText);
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
            this.mDirtyFlags = 0b1000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        return false;
    }

    /**
     * Simple click listener on HcLinkButtonView.
     */
    public static class LinkButtonClickListener implements View.OnClickListener {
        public HcLinkButtonView value;

        @Override
        public void onClick(View arg0) {
            // executeBindings attaches this listener only after setting value to a non-null
            // button.
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 79 and 84 match those the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows the variable does not belong to this binding.
        if (79 == variableId) {
            setText((String) variable);
        } else if (84 == variableId) {
            setButton((HcLinkButtonView) variable);
        } else {
            return false;
        }
        return true;
    }
}
