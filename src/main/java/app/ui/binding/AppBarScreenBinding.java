/*
 * Binds a company-code form screen (toolbar, scroll container, input field and included action
 * bar) two-way to the companyCode LiveData of a CompanyCodeViewModel. Setting the view model, a
 * change of that LiveData or invalidateAll each sets a dirty bit and leads to a rebind.
 * executeBindings then reads the LiveData, re-registers it for observation and copies its value
 * into the input field, while edits travel back through companyCodeCallback, hooked to the field's
 * text watcher. Bits: 0x1 action binding changed, 0x2 company code changed, 0x4 view model set,
 * 0x8 full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class AppBarScreenBinding extends InputFormBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the eight slots the constructor reads. The view at index 1 holds one include
        // tagged view_action2, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
                , new String[]{"view_action2"}
                , new int[]{3}
                , new int[]{R.layout.view_action2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.textView10, 6);
        sViewsWithIds.put(R.id.company_code_layout, 7);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // writes the edited company code back into the view model
    public InverseBindingListener companyCodeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of inputField and copies the current text into
            // viewModel.companyCode. If the view model or its LiveData is null, the edit is
            // dropped and nothing is stored.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // viewModel.companyCode != null
            boolean viewModelCompanyCode1 = false;
            // viewModel != null
            boolean viewModel1 = false;
            // viewModel.companyCode
            MutableLiveData<java.lang.String> viewModelCompanyCode = null;
            // viewModel
            app.business.details.CompanyCodeViewModel viewModel = AppBarScreenBinding.this.viewModel;


            viewModel1 = (viewModel) != (null);
            if (viewModel1) {

                viewModelCompanyCode = viewModel.getCompanyCode();

                viewModelCompanyCode1 = (viewModelCompanyCode) != (null);
                if (viewModelCompanyCode1) {




                    // Setting the LiveData notifies its observer, which marks bit 0x2 and rebinds.
                    // The following setText sees the same text and leaves the field alone, so the
                    // round trip does not loop.
                    viewModelCompanyCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public AppBarScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private AppBarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (com.brinobex.presentation.mobile.widget.design.InputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.ScrollView) bindings[5]
                , (com.brinobex.businessapp.databinding.ViewAction2Binding) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
        );
        this.inputField.setTag(null);
        // Slot 1 is the ConstraintLayout that hosts the included action layout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        if (this.actionBinding != null) {
            setContainedBinding(this.actionBinding);
        }
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    private static Object[] bindings(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included binding's LiveData observations follow the
        // same lifecycle as the companyCode LiveData observed here.
        this.actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 makes the next pass both reload the text and attach the text watcher.
            mDirtyFlags = 0x8L;
        }
        this.actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included action binding. Local field 1 is the companyCode
                // LiveData registered in executeBindings.
                return onChangeActionBinding((com.brinobex.businessapp.databinding.ViewAction2Binding) observable, fieldId);
            case 1:
                return onChangeViewModelCompanyCode((MutableLiveData<java.lang.String>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeActionBinding(com.brinobex.businessapp.databinding.ViewAction2Binding ActionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCompanyCode(MutableLiveData<java.lang.String> ViewModelCompanyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.business.details.CompanyCodeViewModel ViewModel) {
        // The view model itself is not registered for observation here; its companyCode LiveData
        // is registered on the next executeBindings pass.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        MutableLiveData<java.lang.String> viewModelCompanyCode = null;
        boolean viewModelCompanyCode1 = false;
        boolean viewModel1 = false;
        java.lang.String viewModelCompanyCodeGetValueViewModelCompanyCodeGetValueJavaLangObjectNullViewModelCompanyCodeGetValue = null;
        app.business.details.CompanyCodeViewModel viewModel = this.viewModel;

        // Mask 0xe covers bits 0x2, 0x4 and 0x8, so any change except one to the action binding
        // alone reloads the text. Example: a pass after setViewModel has flags 0x4, reads the
        // LiveData and sets the text, but leaves the watcher as it is.
        if ((dirtyFlags & 0xeL) != 0) {


            viewModel1 = (viewModel) != (null);
            if (viewModel1) {

                // read viewModel.companyCode
                viewModelCompanyCode = viewModel.getCompanyCode();
            }
            // Called even with a null LiveData, which clears the old registration, so a replaced
            // or removed view model stops driving this field.
            updateLiveDataRegistration(1, viewModelCompanyCode);


            viewModelCompanyCode1 = (viewModelCompanyCode) != (null);
            if (viewModelCompanyCode1) {

                // read the current value of viewModel.companyCode
                viewModelCompanyCodeGetValueViewModelCompanyCodeGetValueJavaLangObjectNullViewModelCompanyCodeGetValue = (java.lang.String) viewModelCompanyCode.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null view model or a null LiveData value reaches setText as null.
            TextViewBindingAdapter.setText(this.inputField, viewModelCompanyCodeGetValueViewModelCompanyCodeGetValueJavaLangObjectNullViewModelCompanyCodeGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The callback is a fixed field, so it is attached only on a full invalidation; the
            // first of these runs from the constructor.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, companyCodeCallback);
        }
            // The child pass runs on every pass, whatever the flags.
            executeBindingsOn(this.actionBinding);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 86 is accepted. Any other id returns false and changes nothing.
        if (86 == variableId) {
            setViewModel((app.business.details.CompanyCodeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
