/*
 * Binds a layout of three check boxes, an included action layout and an error stub to a
 * StateHolder.ReportSource, keeping each box's checked state in step with one LiveData<Boolean> of
 * that holder in both directions. The view model arrives through setVariable or setViewModel,
 * which set a dirty bit and schedule executeBindings. LiveData changes arrive through
 * onFieldChange, which sets the bit for that LiveData. executeBindings reads only the values whose
 * bits are set, applies them to the boxes, then runs the included and stub bindings. User taps
 * flow back through the three InverseBindingListener fields, which write the new checked state
 * into the holder's LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;

import app.business.details.StateHolder;

public class AccountLegalBinding extends ActionCheckBinding {

    /**
     * Layout tables built once in the static block and passed to mapBindings by the public
     * constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The one include sits in the view at index 0, and its view_action2 binding fills slot 4
        // of the array that mapBindings returns; 8 is that array's size.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"view_action2"}, new int[]{4}, new int[]{R.layout.view_action2});
        // Views located by resource id, each with the slot it fills: the error stub at 5, the
        // title at 6 and the message at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_stub, 5);
        sViewsWithIds.put(R.id.account_legal_title, 6);
        sViewsWithIds.put(R.id.account_legal_message, 7);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Runs when firstCheck's checked state changes and writes that state into viewModel.isFocused,
     * the same LiveData that executeBindings reads for firstCheck. If no view model is set, or
     * isFocused returns null, the change is not stored anywhere.
     */
    public InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // firstCheck.isChecked()
            boolean firstCheckJavaLangObjectViewModelViewFirstCheckedOfStateHolderReportSourceInitBooleanTrueFalse = firstCheck.isChecked();
            // viewModel.isFocused
            MutableLiveData<Boolean> viewModelIsFocused = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsFocused = viewModel.isFocused();
            }


            if (viewModelIsFocused != null) {
                // viewModel.isFocused.setValue(boolean)

                viewModelIsFocused.setValue(firstCheckJavaLangObjectViewModelViewFirstCheckedOfStateHolderReportSourceInitBooleanTrueFalse);
            }
        }
    };
    /**
     * Does the same write-back for secondCheck into viewModel.isOpen; a null view model or null
     * LiveData drops the change.
     */
    public InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // secondCheck.isChecked()
            boolean secondCheckJavaLangObjectViewModelViewSecondCheckedOfStateHolderReportSourceInitBooleanTrueFalse = secondCheck.isChecked();
            // viewModel.isOpen
            MutableLiveData<Boolean> viewModelIsOpen = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsOpen = viewModel.isOpen();
            }


            if (viewModelIsOpen != null) {
                // viewModel.isOpen.setValue(boolean)

                viewModelIsOpen.setValue(secondCheckJavaLangObjectViewModelViewSecondCheckedOfStateHolderReportSourceInitBooleanTrueFalse);
            }
        }
    };
    /**
     * Does the same write-back for thirdCheck into viewModel.isBusy.
     */
    public InverseBindingListener thirdCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // thirdCheck.isChecked()
            boolean thirdCheckJavaLangObjectViewModelViewThirdCheckedOfStateHolderReportSourceInitBooleanTrueFalse = thirdCheck.isChecked();
            // viewModel.isBusy
            MutableLiveData<Boolean> viewModelIsBusy = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsBusy = viewModel.isBusy();
            }


            if (viewModelIsBusy != null) {
                // viewModel.isBusy.setValue(boolean)

                viewModelIsBusy.setValue(thirdCheckJavaLangObjectViewModelViewThirdCheckedOfStateHolderReportSourceInitBooleanTrueFalse);
            }
        }
    };

    /**
     * Bit set of pending work: 0x1 isBusy changed, 0x2 isFocused changed, 0x4 the included action
     * binding changed, 0x8 isOpen changed, 0x10 a new view model, 0x20 full invalidation. It
     * starts as all ones, and the constructor's invalidateAll replaces that with 0x20. It is read
     * and written only under the instance lock.
     */
    public long dirtyFlags = -1L;

    public AccountLegalBinding(DataBindingComponent component, View view) {
        // mapBindings walks the inflated tree once and returns the 8-slot array of views and the
        // included binding, indexed as in the two static tables.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, sViewsWithIds));
    }

    private AccountLegalBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        // The error stub is wrapped in a ViewStubProxy so that its binding can be created when the
        // stub is inflated.
        super(component, view, 4, (TextView) objects[7], (TextView) objects[6],
                new ViewStubProxy((ViewStub) objects[5]),
                (CheckBox) objects[3], (ViewAction2Binding) objects[4], (CheckBox) objects[1], (CheckBox) objects[2]);
        // Lets the stub's binding, once inflated, find this binding as its parent.
        this.contentView.setContainingBinding(this);

        // Clearing the tags removes the binding tags that the layout used so mapBindings could
        // locate these views.
        this.firstCheck.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);

        // Marks the included action binding as contained in this one, so its passes are driven
        // from this binding's executeBindings.
        ViewDataBinding b0 = actionBinding;
        if (b0 != null) {
            setContainedBinding(b0);
        }
        this.secondCheck.setTag(null);
        this.thirdCheck.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        // Sets the full-invalidation bit and schedules the first pass, so every value is read at
        // least once.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding keeps its own owner, so the owner is forwarded here as well;
        // without this, that child's LiveData would not be observed.
        super.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public void setViewModel(StateHolder.ReportSource viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only bit 0x10 is set, and every value mask in executeBindings includes it, so all
            // three LiveData are looked up again on the new holder and re-registered. 86 is the
            // variable id that setVariable also dispatches on.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during the pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean viewModelViewSecondCheckedOfStateHolderReportSourceInitBooleanTrueFalse = false;
        boolean viewModelViewFirstCheckedOfStateHolderReportSourceInitBooleanTrueFalse = false;
        boolean viewModelViewThirdCheckedOfStateHolderReportSourceInitBooleanTrueFalse = false;
        StateHolder.ReportSource viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isBusy.getValue()
        Boolean viewModelIsBusyGetValue = null;
        // viewModel == null ? null : viewModel.isBusy
        LiveData<Boolean> viewModelIsBusy = null;
        // viewModel.isFocused
        LiveData<Boolean> viewModelIsFocused = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel.isOpen
        LiveData<Boolean> viewModelIsOpen = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_2 = false;
        // viewModel.isFocused.getValue()
        Boolean viewModelIsFocusedGetValue = null;
        // viewModel.isOpen.getValue()
        Boolean viewModelIsOpenGetValue = null;
        // 0x3b is the union of the three value masks below, so nothing is read unless at least one
        // box needs updating.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x31 covers a new holder, full invalidation, or an isBusy change; isBusy drives
            // thirdCheck.
            if ((dirtyFlags & 0x31L) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelIsBusy = viewModel.isBusy();
                }
                // Moves the observer for field 0 to the current isBusy LiveData. When it is null
                // the old registration is dropped, so a replaced view model no longer triggers
                // passes.
                updateLiveDataRegistration(0, viewModelIsBusy);


                if (viewModelIsBusy != null) {
                    // read viewModel.isBusy.getValue()
                    viewModelIsBusyGetValue = viewModelIsBusy.getValue();
                }

                // safeUnbox turns a missing or null value into false, so with no view model the
                // box is shown unchecked.
                viewModelViewThirdCheckedOfStateHolderReportSourceInitBooleanTrueFalse = ViewDataBinding.safeUnbox(viewModelIsBusyGetValue);
            }
            // 0x32 covers isFocused (bit 0x2), which drives firstCheck and is registered as field
            // 1.
            if ((dirtyFlags & 0x32L) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModelIsFocused = viewModel.isFocused();
                }
                updateLiveDataRegistration(1, viewModelIsFocused);


                if (viewModelIsFocused != null) {
                    // read viewModel.isFocused.getValue()
                    viewModelIsFocusedGetValue = viewModelIsFocused.getValue();
                }

                viewModelViewFirstCheckedOfStateHolderReportSourceInitBooleanTrueFalse = ViewDataBinding.safeUnbox(viewModelIsFocusedGetValue);
            }
            // 0x38 covers isOpen (bit 0x8), which drives secondCheck and is registered as field 3.
            if ((dirtyFlags & 0x38L) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {


                    viewModelIsOpen = viewModel.isOpen();
                }
                updateLiveDataRegistration(3, viewModelIsOpen);


                if (viewModelIsOpen != null) {
                    // read viewModel.isOpen.getValue()
                    viewModelIsOpenGetValue = viewModelIsOpen.getValue();
                }

                viewModelViewSecondCheckedOfStateHolderReportSourceInitBooleanTrueFalse = ViewDataBinding.safeUnbox(viewModelIsOpenGetValue);
            }
        }
        // CompoundButtonBindingAdapter.setChecked only changes the box when the state differs,
        // which ends the round trip. Example: the user checks firstCheck, the listener sets
        // isFocused to true, onFieldChange sets 0x2, and on the next pass setChecked(true) finds
        // the box already checked and does nothing.
        if ((dirtyFlags & 0x32L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.firstCheck, viewModelViewFirstCheckedOfStateHolderReportSourceInitBooleanTrueFalse);
        }
        // Listeners are attached only on full invalidation (bit 0x20), because they read viewModel
        // at call time and need no change when it is replaced.
        if ((dirtyFlags & 0x20L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.firstCheck, null, firstCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheck, null, secondCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheck, null, thirdCheckListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondCheck, viewModelViewSecondCheckedOfStateHolderReportSourceInitBooleanTrueFalse);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.thirdCheck, viewModelViewThirdCheckedOfStateHolderReportSourceInitBooleanTrueFalse);
        }
        // Child bindings run after this binding's own views. The stub binding exists only once the
        // stub has been inflated, so until then it is skipped.
        executeBindingsOn(actionBinding);
        ViewDataBinding errorBinding = contentView.getBinding();
        if (errorBinding != null) {
            executeBindingsOn(errorBinding);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is reported as pending when this binding has dirty bits or the included action
        // binding does.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 instead of or-ing it in is enough, because every mask in
            // executeBindings includes that bit.
            dirtyFlags = 0x20L;
        }
        actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used at registration: 0 isBusy, 1 isFocused, 2 the included
        // action binding, 3 isOpen. Returning true makes the base binding schedule a pass.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewThirdChecked((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelViewFirstChecked((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeActionBinding((ViewAction2Binding) object, fieldId);
            case 3:
                return onChangeViewModelViewSecondChecked((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewThirdChecked(MutableLiveData<Boolean> ViewModelViewThirdChecked, int fieldId) {
        // Field id 0 means the observed object as a whole changed; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewFirstChecked(MutableLiveData<Boolean> ViewModelViewFirstChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionBinding(ViewAction2Binding ActionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewSecondChecked(MutableLiveData<Boolean> ViewModelViewSecondChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 86 is accepted, and the cast throws if the value is not a
        // StateHolder.ReportSource. Other ids return false, which tells the caller the variable
        // does not belong to this binding.
        if (86 == variableId) {
            setViewModel((StateHolder.ReportSource) variable);
        } else {
            return false;
        }
        return true;
    }
}
