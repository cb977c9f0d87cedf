/*
 * Two-way binds an email input to the title2 live data of a ScreenViewModel and hosts an included
 * action bar layout and an error view stub. setItem stores the item and marks it dirty.
 * executeBindings then re-subscribes to the item's live data, copies its value into the field,
 * installs the text watcher on a full rebind, and runs the pending bindings of the included and
 * stub layouts. Edits flow back through textListener into the same live data; that change arrives
 * in onFieldChange as local field 1 and triggers another rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

import app.business.details.StateHolder.ScreenViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class EmailFormBinding extends InputActionBindingBase {

    /**
     * Slot 0, the root, includes the view_action2 layout, and its binding lands in slot 2 of six.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views located by id: the error stub in slot 3, a text view in slot 4 and the email input
     * layout in slot 5.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"view_action2"}, new int[]{2}, new int[]{com.brinobex.businessapp.R.layout.view_action2});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.brinobex.businessapp.R.id.error_stub, 3);
        VIEW_IDS.put(com.brinobex.businessapp.R.id.textView10, 4);
        VIEW_IDS.put(com.brinobex.businessapp.R.id.email_layout, 5);
    }
    // views
    @NonNull
    public final TextInputEditText emailField;
    @NonNull
    public final ConstraintLayout root;
    // listeners
    // writes the edited email text back into the item's live data
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Nothing is stored when no item or no live data is bound, so text typed before
            // setItem is dropped.
            String value = TextViewBindingAdapter.getTextString(emailField);
            ScreenViewModel interm = item;
            if (interm != null) {
                MutableLiveData<String> t = interm.getTitle2();
                if (t != null) {
                    t.setValue(value);
                }
            }
        }
    };

    public EmailFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private EmailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 for the included action binding and 1 for the title2
        // live data.
        super(bindingComponent, root, 2, (InputLayout) bindings[5], new ViewStubProxy((ViewStub) bindings[3]), (ViewAction2Binding) bindings[2], (TextView) bindings[4]);
        // Lets a layout later inflated from the stub know that this binding contains it.
        this.actionBar.setContainingBinding(this);
        // This field is the root ConstraintLayout from slot 0; the bare root used below is the
        // constructor's View parameter.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.emailField = (TextInputEditText) bindings[1];
        this.emailField.setTag(null);
        ViewDataBinding binding = this.actionBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        // Sets flag 8 so the first pass reads the live data, sets the text and installs the
        // watcher.
        invalidateAll();
    }

    // 0x1: action binding, 0x2: email live data, 0x4: item, 0x8: everything
    public long dirtyFlags = -1L;
    /**
     * @inheritDoc
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included action bar must follow the same lifecycle as this binding for its own live
        // data.
        this.actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(@Nullable ScreenViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 4 alone is enough to refresh the text, because it lies inside the 0xe mask that
            // executeBindings uses.
            dirtyFlags |= 4L;
        }
        // This is the same id 86 that setVariable routes to this method.
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScreenViewModel item = this.item;
        // The 0xe mask covers the live data, the item and a full rebind, but not bit 1. When only
        // the action binding changes, 1 & 0xe is 0 and the email text is left alone.
        long itemDirty = 0xeL & dirtyFlags;
        String emailValue;
        if (itemDirty != 0L) {
            LiveData title2;
            if (item != null) {
                title2 = item.getTitle2();
            } else {
                title2 = null;
            }
            // Moves the observer for local field 1 to the current item's live data, or drops it
            // when the item or its live data is null.
            updateLiveDataRegistration(1, title2);
            if (title2 != null) {
                emailValue = (String) title2.getValue();
            } else {
                emailValue = null;
            }
        } else {
            emailValue = null;
        }
        if (itemDirty != 0L) {
            // A null emailValue here clears the field, as after setItem(null).
            TextViewBindingAdapter.setText(this.emailField, emailValue);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Runs only on a full rebind, so the listener is attached once per invalidateAll and
            // not on each text update.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, textListener);
        }
        // The included layout runs its pending bindings after this one on every pass, whatever
        // flags were set.
        executeBindingsOn(this.actionBinding);
        // Null until the error stub has been inflated.
        ViewDataBinding stubBinding = this.actionBar.getBinding();
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included action binding also counts as pending here.
        if (this.actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // The included layout is invalidated as well, so a full rebind reaches it.
        this.actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData title2 = (MutableLiveData) object;
            // Field id 0 means the live data value itself changed. It raises bit 2, which lies
            // inside the 0xe mask, so the text is reread.
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        ViewAction2Binding binding = (ViewAction2Binding) object;
        // A change in the action binding raises bit 1, which only leads to that binding being
        // executed again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (86 == variableId) {
            setItem((ScreenViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
