/*
 * Binds a labelled text input to an InputTextItem in both directions. The item is registered as
 * local field 0, and setting it or a change of its field 23 marks dirty bits. executeBindings then
 * shows item.title as the label and item.text in the input, while user edits go back through a
 * reused InputTextWatcher that sends each new text to the item's textRelay. Bits: 0x1 item set or
 * whole item changed, 0x2 field 23 changed, 0x4 full invalidation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.charging.items.InputTextItem;
import com.brinobex.businessapp.R;

public class InputFieldBinding extends ItemBaseBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.EditText input;

    public InputFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All three views carry binding tags, so no id lookup table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        this.input = (android.widget.EditText) bindings[2];
        this.input.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setItem((InputTextItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((InputTextItem) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(InputTextItem Item, int fieldId) {
        // Field 0 redoes the label, watcher and text. Field 23 only sets 0x2, which refreshes the
        // input text alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable InputTextItem Item) {
        // Moves observation from any previous item to this one before storing it.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputFieldBinding.InputTextWatcher ItemTextWatcher = null;
        InputTextItem item = this.item;
        java.lang.String ItemText = null;
        java.lang.String ItemTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (((dirtyFlags & 0x5L) != 0)) {

                if (item != null) {
                    // read item.title
                    ItemTitle = item.title;
                    // A single watcher instance is kept and only its target item is swapped, so
                    // rebinding to a new item does not create a new watcher each time.
                    ItemTextWatcher = textWatcher;
                    if (ItemTextWatcher == null) {
                        ItemTextWatcher = new InputFieldBinding.InputTextWatcher();
                        textWatcher = ItemTextWatcher;
                    }
                    ItemTextWatcher.value = item;
                }
            }
            if (item != null) {
                // read item.text
                ItemText = item.text;
            }
        }
        // With a null item both title and watcher are null, so the label gets null text and no
        // watcher forwards edits.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.label, ItemTitle);
            // The watcher is attached before the text is set below. setText leaves the input alone
            // when the text is unchanged; otherwise the new text also passes through this watcher
            // to the relay.
            TextViewBindingAdapter.setTextWatcher(this.input, null, ItemTextWatcher, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.input, ItemText);
        }
    }

    // Forwards edits of the input to the item's text relay
    public static class InputTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        public InputTextItem value;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // value is set before the watcher is attached, and the watcher is only attached for a
            // non-null item.
            this.value.textRelay.accept(s.toString());
        }
    }

    public InputTextWatcher textWatcher;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
