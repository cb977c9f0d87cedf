/*
 * Binds a name input form, made of a text field, a submit button and a label, to an
 * EditChargeTokenViewModel. setForm stores the model and sets bit 0x1. executeBindings then points
 * one reused NameTextWatcher at the model and installs it on the text field, and on a full
 * invalidation (bit 0x2) it also sets the button text. Each text change posts Valid or Invalid to
 * the model's nameState.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.tokenname.di.EditChargeTokenViewModel;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

public class NameInputBinding extends TextInputBinding {
    public static final SparseIntArray viewIds;
    /**
     * Reused across rebinds; only its value changes when a new form is set.
     */
    public NameTextWatcher formNameTextWatcher;
    public long dirtyFlags = -1L;
    public final LinearLayout mboundView0;

    static {
        viewIds = new SparseIntArray();
        // Only the label is found by id, in slot 3; the text field and the button come from tags
        // in slots 1 and 2.
        viewIds.put(R.id.textView10, 3);
    }

    public NameInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private NameInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HcPrimaryButtonView) bindings[2], (EditText) bindings[1],
                (TextView) bindings[3]);
        this.submitButton.setTag(null);
        this.textField.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setForm(EditChargeTokenViewModel Form) {
        this.form = Form;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so a change made during this pass triggers
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EditChargeTokenViewModel form = this.form;
        // Nonzero when the form changed (0x1) or everything was invalidated (0x2); for example,
        // flags 0x2 give 0x2, so the watcher step runs on the first pass even if setForm was never
        // called.
        long formDirtyFlags = 0x3L & dirtyFlags;
        NameTextWatcher formNameTextWatcher;
        if (formDirtyFlags != 0L && form != null) {
            formNameTextWatcher = this.formNameTextWatcher;
            if (formNameTextWatcher == null) {
                formNameTextWatcher = new NameTextWatcher();
                this.formNameTextWatcher = formNameTextWatcher;
            }
            formNameTextWatcher.value = form;
        } else {
            // With no form the watcher is null, so setTextWatcher removes any watcher installed
            // before.
            formNameTextWatcher = null;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The button text is set only on a full invalidation, not when a new form arrives.
            SetStringResource.applystring_res(this.submitButton, R.string.hc_save_modifications);
        }
        if (formDirtyFlags != 0L) {
            // The nulls leave out the before-text and after-text callbacks and the
            // attribute-change listener.
            TextViewBindingAdapter.setTextWatcher(this.textField, null, formNameTextWatcher, null, null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setForm((EditChargeTokenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which also drops a pending 0x1; 0x2 still falls within
            // the 0x3 form mask, so the watcher is rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class NameTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        public EditChargeTokenViewModel value;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Must be non-null; executeBindings installs the watcher only after assigning a
            // non-null form.
            EditChargeTokenViewModel value = this.value;
            // Names shorter than three characters are reported as invalid
            if (s.length() == 0 || s.length() < 3) {
                // For example, "ab" has length 2 and is Invalid, while "abc" has length 3 and is
                // Valid.
                value.nameState.postValue(EditChargeTokenViewModel.NameState.Invalid.INSTANCE);
            } else {
                value.nameState.postValue(EditChargeTokenViewModel.NameState.Valid.INSTANCE);
            }
        }
    }
}
