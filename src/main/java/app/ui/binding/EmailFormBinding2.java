/*
 * Concrete two-way binding for an email entry form. The constructor maps the inflated views into
 * slots; executeBindings then pushes the view model's email LiveData into the text field, and
 * changeListener writes user edits back. A long bitmask, dirtyFlags, records what changed: setters
 * and LiveData callbacks set bits under the object's lock and a rebind is requested, then
 * executeBindings swaps the mask to zero and acts on the bits it saw. Each pass also drives the
 * included action binding and, once the stub is inflated, the error stub's binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

import app.business.details.StateHolder;

public class EmailFormBinding2 extends InputFormBinding2 {

    /**
     * Describes the one included layout: it sits inside slot 0 (the root), and its binding lands
     * in slot 2 of the six-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Maps view ids to slots: error stub 3, textView10 4, email layout 5. Slots 0 and 1 have no
     * entry and are found from layout tags.
     */
    public static final SparseIntArray viewIdMap;

    static {
        includes.setIncludes(0, new String[]{"view_action2"}, new int[]{2}, new int[]{R.layout.view_action2});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.error_stub, 3);
        viewIdMap.put(R.id.textView10, 4);
        viewIdMap.put(R.id.email_layout, 5);
    }

    public final ConstraintLayout root;
    public final TextInputEditText emailField;
    /**
     * Bit 1: action binding changed; bit 2: email LiveData changed; bit 4: view model replaced;
     * bit 8: full invalidation. The mask starts at -1 (all bits set) until the constructor's
     * invalidateAll sets it to 8.
     */
    public long dirtyFlags = -1;
    // Writes the edited text back into the view model's email value
    public InverseBindingListener changeListener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            String textVal = TextViewBindingAdapter.getTextString(emailField);
            // Reads the field once, so the null check and the call see the same model.
            StateHolder.ScreenObserver observer = viewModel;
            if (observer != null) {
                MutableLiveData<String> value = observer.getEmail();
                // With a null model or null LiveData, the edit is not stored anywhere, and the
                // field keeps its text.
                if (value != null) {
                    // If this LiveData is being observed, the new value reaches
                    // onChangeViewModelEmail, which sets bit 2 and leads to another pass over the
                    // field.
                    value.setValue(textVal);
                }
            }
        }
    };

    public EmailFormBinding2(DataBindingComponent component, View root) {
        // Six slots: 0 root layout, 1 email field, 2 included action binding, 3 error stub, 4 a
        // text view, 5 the email input layout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewIdMap));
    }

    private EmailFormBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Field count 2 gives two observable slots, index 0 for the action binding and index 1 for
        // the email LiveData, matching the cases in onFieldChange.
        super(component, root, 2, (InputLayout) bindings[5], new ViewStubProxy((ViewStub) bindings[3]),
                (ViewAction2Binding) bindings[2], (TextView) bindings[4]);
        // Lets the stub's binding, once inflated, attach to this binding as its parent.
        this.errorStub.setContainingBinding(this);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the view; the data-binding key tag
        // set below is stored separately.
        this.root.setTag(null);
        this.emailField = (TextInputEditText) bindings[1];
        this.emailField.setTag(null);
        // Marks the include as a child, so its rebind requests go through this binding.
        if (this.actionBinding != null) {
            setContainedBinding(this.actionBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // Sets the mask to 8, so the first pass fills the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its own LiveData observation follows this lifecycle.
        actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(StateHolder.ScreenObserver model) {
        this.viewModel = model;
        synchronized (this) {
            // Bit 4 makes the next pass re-read getEmail from the new model and re-point the
            // observation at it.
            dirtyFlags |= 4;
        }
        // Uses id 86, the same id that setVariable routes to this setter.
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long rawDirtyFlags;
        String str = null;
        LiveData<String> emailModel = null;
        synchronized(this) {
            // Snapshot and clear happen under the lock; any change arriving afterwards sets fresh
            // bits and schedules another pass.
            rawDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        StateHolder.ScreenObserver observer = viewModel;

        // Mask 14 covers bits 2, 4 and 8 (email value changed, new model, full invalidation). For
        // example, after setViewModel the mask is 4, and 4 & 14 = 4, so the text is refreshed.
        if ((rawDirtyFlags & 14) != 0) {
            if (observer != null) {
                emailModel = observer.getEmail();
            }
            // Points observer slot 1 at the current email LiveData, so its later value changes
            // reach onChangeViewModelEmail.
            updateLiveDataRegistration(1, emailModel);
            if (emailModel != null) {
                str = (String) emailModel.getValue();
            }
        }
        if ((rawDirtyFlags & 14) != 0) {
            // When the model or its LiveData is null, str stays null and the field is set with
            // null.
            TextViewBindingAdapter.setText(this.emailField, str);
        }
        // Only bit 8 is tested here. After a model swap the mask is 4, and 4 & 8 = 0, so the
        // watcher installed at invalidation stays in place.
        if ((rawDirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.changeListener);
        }
        // Runs on every pass, letting the include apply its own pending bits.
        executeBindingsOn(this.actionBinding);

        // The stub binding is null until the stub is inflated, so the error view is bound only
        // from then on.
        ViewDataBinding binding = this.errorStub.getBinding();
        if (binding != null) {
            executeBindingsOn(binding);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this form.
        if (this.actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; the masks 14 and 8 both contain bit 8, so every update
            // that depends on a bit still runs.
            dirtyFlags = 8;
        }
        // The include is invalidated too, so it fully rebinds along with this form.
        this.actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object objectToObserve, int fieldId) {
        // The index is the observable slot: 0 for the action binding, 1 for the email LiveData;
        // any other index reports no change.
        switch (index) {
            case 0:
                return onChangeActionBinding((ViewAction2Binding) objectToObserve, fieldId);
            case 1:
                return onChangeViewModelEmail((MutableLiveData<String>) objectToObserve, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEmail(MutableLiveData<String> liveData, int fieldId) {
        boolean refreshNeeded = false;
        // Only field id 0 sets bit 2. Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
                refreshNeeded = true;
            }
        }
       return refreshNeeded;
    }

    private boolean onChangeActionBinding(ViewAction2Binding model, int fieldId) {
        boolean refreshNeeded = false;
        // Field id 0 sets bit 1. No mask in executeBindings tests bit 1, so the effect is a pass
        // that still runs executeBindingsOn for the include.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                refreshNeeded = true;
            }
        }
        return refreshNeeded;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 86 is accepted; any other id returns false and stores nothing.
        if (86 == variableId) {
            setViewModel((StateHolder.ScreenObserver) variable);
        } else {
            return false;
        }
        return true;
    }
}
