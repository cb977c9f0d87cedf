/*
 * Binds two text inputs, a submit button, an included action layout and an error stub to a
 * PasswordResetContract model. The model's title LiveData fills the first input and its email
 * LiveData the second; two inverse listeners write edits back, so both fields are two-way.
 * setFormModel, LiveData changes and the included binding set dirty bits. executeBindings clears
 * them, re-registers the LiveData, rewrites only the affected inputs, then runs the included and
 * stub bindings. The submit button gets mCallback0, a ClickListener built with this binding as its
 * handler, and onItemClick asks the model for a reset.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

import app.business.details.PasswordResetContract;
import app.ui.radio.ClickListener;

public class LoginFormBinding extends AddressFormBindingBase implements ClickListener.ClickHandler {

    /**
     * Records that the root in slot 0 includes the view_action2 layout, whose binding goes into
     * slot 4 of the eight-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The error stub, email layout and password layout are found by id and placed in slots 5, 6
     * and 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"view_action2"}, new int[] {4}, new int[] {R.layout.view_action2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_stub, 5);
        sViewsWithIds.put(R.id.emailLayout, 6);
        sViewsWithIds.put(R.id.passwordLayout, 7);
    }
    // views
    public final ConstraintLayout root;
    // variables
    public final android.view.View.OnClickListener mCallback0;
    // listeners
    public InverseBindingListener emailTextListener;
    public InverseBindingListener passwordTextListener;

    public LoginFormBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
    }
    private LoginFormBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Three observed slots: 0 for the included action binding, 1 for the title LiveData and 2
        // for the email LiveData, matching the cases in onFieldChange.
        super(_bindingComponent, _root, 3
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[2]
            , (InputLayout) bindings[6]
            , new ViewStubProxy((ViewStub) bindings[5])
            , (Button) bindings[3]
            , (ViewAction2Binding) bindings[4]
            , (InputLayout) bindings[7]
            );
        // Runs on each edit of firstInput. It reads the current text and stores it in the model's
        // title LiveData, and skips the write when the model or its title is null.
        this.emailTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(LoginFormBinding.this.firstInput);
                // model.title
                MutableLiveData<java.lang.String> FormModelTitle = null;
                // model != null, then model.title != null
                boolean FormModelTitleJavaLangObjectNull = false;
                // model
                PasswordResetContract formModel = LoginFormBinding.this.mFormModel;

                FormModelTitleJavaLangObjectNull = (formModel) != (null);
                if (FormModelTitleJavaLangObjectNull) {

                    FormModelTitle = formModel.getTitle();

                    FormModelTitleJavaLangObjectNull = (FormModelTitle) != (null);
                    if (FormModelTitleJavaLangObjectNull) {

                        FormModelTitle.setValue(callbackArg_0);
                    }
                }
            }
        };
        // Counterpart for secondInput, writing its text into the model's email LiveData under the
        // same null checks.
        this.passwordTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(LoginFormBinding.this.secondInput);
                // model != null, then model.email != null
                boolean modelEmailJavaLangObjectNull = false;
                // model.email
                MutableLiveData<java.lang.String> modelEmail = null;
                // model
                PasswordResetContract model = LoginFormBinding.this.mFormModel;

                modelEmailJavaLangObjectNull = (model) != (null);
                if (modelEmailJavaLangObjectNull) {

                    modelEmail = model.getEmail();

                    modelEmailJavaLangObjectNull = (modelEmail) != (null);
                    if (modelEmailJavaLangObjectNull) {

                        modelEmail.setValue(callbackArg_0);
                    }
                }
            }
        };
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        // Tells the stub proxy which binding owns it, so a binding created when the stub inflates
        // can be run from this one's executeBindings.
        this.stubHolder.setContainingBinding(this);
        this.submitButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // mark the included action binding as contained in this one
        ViewDataBinding containedBinding = this.actionBinding;
        // setContainedBinding routes rebind requests from the included binding through this one,
        // so both update in one pass.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        _root.setTag(R.id.dataBinding, this);
        // Listeners for views
        mCallback0 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setFormModel((PasswordResetContract) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-invalidate bit and the only one that installs the text
                // watchers and the click listener.
                mDirtyFlags = 0x10L;
        }
        actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without an owner, the LiveData registrations in neither this binding nor the included
        // one receive value changes.
        actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeModelTitle(MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included binding's change sets bit 0x1, which matches no mask in executeBindings. It
     * only makes this binding pending, so the pass reaches executeBindingsOn for the included
     * binding.
     */
    private boolean onChangeActionBinding(ViewAction2Binding ActionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFormModel(PasswordResetContract FormModel) {
        this.mFormModel = FormModel;
        synchronized(this) {
            // Bit 0x8 hits both the title mask and the email mask, so a new model makes the pass
            // read and re-register both LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the local field ids used in updateLiveDataRegistration(1, ...) and updateLiveDataRegistration(2, ...) in m().
        switch (localFieldId) {
            // Each handler returns true only for field id 0, and a true result makes the base
            // class schedule a rebind.
            case 0 :
                return onChangeActionBinding((ViewAction2Binding) object, fieldId);
            case 1 :
                return onChangeModelTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEmail((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData modelTitle = null;
        java.lang.String modelTitleGetValue = null;
        LiveData modelEmail = null;
        java.lang.String modelEmailGetValue = null;
        PasswordResetContract formModel = mFormModel;
        // Mask 0x1e is any of title, email, model or full invalidate; 0x1a is the title subset and
        // 0x1c the email subset. For example, a title-only change sets 0x2, which hits 0x1a but
        // not 0x1c, so only firstInput is rewritten.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read model != null ? model.title : null
                    modelTitle = ((formModel) != (null)) ? formModel.getTitle() : null;
                    // Replaces whatever LiveData slot 1 observed before; with a null model this
                    // passes null and stops observing the old title.
                    updateLiveDataRegistration(1, modelTitle);
                    // read (model != null ? model.title : null).getValue()
                    modelTitleGetValue = (modelTitle != null) ? (java.lang.String) modelTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read model != null ? model.email : null
                modelEmail = ((formModel) != (null)) ? formModel.getEmail() : null;
                updateLiveDataRegistration(2, modelEmail);
                if (modelEmail != null) {
                    // read model.getEmail().getValue()
                    modelEmailGetValue = (java.lang.String) modelEmail.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text has not
            // changed, so the value that emailTextListener wrote back does not start another round
            // of edits.
            TextViewBindingAdapter.setText(this.firstInput, modelTitleGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The text watchers and the click listener are attached only on a full invalidation,
            // as they do not depend on the model. The three null arguments mean no before, on or
            // after text-change callbacks are attached.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.emailTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.passwordTextListener);
            this.submitButton.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, modelEmailGetValue);
        }
        // The included binding runs on every pass, and the stub binding runs only once the stub
        // has been inflated and its binding exists.
        executeBindingsOn(this.actionBinding);
        ViewDataBinding stubBinding = this.stubHolder.getBinding();
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        PasswordResetContract model = mFormModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.requestReset();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBinding
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model.email
        flag 3 (0x8L): formModel
        flag 4 (0x10L): null
    flag mapping end*/
}
