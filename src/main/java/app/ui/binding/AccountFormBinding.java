/*
 * Binds a form layout to a LocationViewModelContract. Six LiveData values from the view model set
 * the visibility of five text views and the text of an input field, and text typed into that field
 * flows back into the view model's search text. Setters and LiveData observers only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose bits are set. An included view_action2 binding and a footer view stub are
 * tied to this binding so each pass also rebinds them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ScrollView;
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

import app.business.details.LocationViewModelContract;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class AccountFormBinding extends FormBinding3 {

    /**
     * Include table: the view at slot 1, the root ConstraintLayout, contains one view_action2
     * include whose binding is stored at slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slots in the bindings array so
     * mapBindings can find them; slots 9 to 11 are filled this way.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Pending-change bits, guarded by synchronized(this). The field starts as all ones, and
     * invalidateAll in the constructor replaces it with 0x100. Bits 0x1 to 0x40 mark a change in
     * the observable with local field id 0 to 6, 0x80 marks a new view model, and 0x100 marks a
     * full refresh.
     */
    public long dirtyFlags = -1;

    static {
        // Sized to 12, the same slot count that mapBindings is given in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[]{"view_action2"},
            new int[]{8},
            new int[]{R.layout.view_action2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_stub, 9);
        sViewsWithIds.put(R.id.textView6, 10);
        sViewsWithIds.put(R.id.textInputLayout2, 11);
    }

    public AccountFormBinding(DataBindingComponent component, View view) {
        // mapBindings walks the view tree once and fills a 12-slot array: slot 0 is the scroll
        // view, 1 the root, 2 to 7 the tagged views, 8 the included binding, and 9 to 11 the
        // id-mapped views listed above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private AccountFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 7 passed up is the number of local observable slots, matching the ids 0 to 6 handled
        // in onFieldChange.
        super(component, view, 7,
            (TextView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[6],
            (TextView) bindings[5],
            (TextInputEditText) bindings[7],
            new ViewStubProxy((ViewStub) bindings[9]),
            (ScrollView) bindings[0],
            (TextView) bindings[2], (ViewAction2Binding) bindings[8],
            (InputLayout) bindings[11],
            (TextView) bindings[10]);
        // mapBindings located these views by their layout tags; those tags are cleared once the
        // references are held.
        titleText.setTag(null);
        subtitleText.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        inputField.setTag(null);
        // Lets the stubbed layout, once inflated, get a binding contained in this one;
        // executeBindings only reaches it after inflation.
        footerLayout.setContainingBinding(this);
        scrollView.setTag(null);
        root = (ConstraintLayout) bindings[1];
        root.setTag(null);
        errorText.setTag(null);
        // Registers the included binding as a child so that its rebind requests are routed to this
        // binding.
        setContainedBinding(actionBinding);
        // Stores this binding on the root view, where DataBindingUtil.getBinding reads it back.
        view.setTag(R.id.dataBinding, this);
        // Comes last, after every view reference is assigned, because it requests the first full
        // binding pass.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its LiveData under the same owner.
        actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable LocationViewModelContract viewModel) {
        // The field is written before the flag so the pass requested below reads the new model.
        // 0x80 is part of every group mask in executeBindings, so a new view model re-reads all
        // six LiveData objects and re-registers observers on them.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Notifies property listeners about variable id 86, the same id that setVariable accepts.
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // updated sets fresh bits and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LocationViewModelContract viewModel = this.viewModel;
        int viewModelOfflineLiveDataViewVISIBLEViewVISIBLE = 0;
        boolean viewModelGetError = false;
        String viewModelGetSearchTextLiveData = null;
        boolean viewModelGetEmpty = false;
        int viewModelLoadingVISIBLEViewVISIBLE = 0;
        LiveData<String> viewModelGetSearchText = null;
        int viewModelEmptyVISIBLEViewVISIBLE = 0;
        boolean viewModelGetLoading = false;
        LiveData<Boolean> viewModelOffline = null;
        int viewModelErrorVISIBLEViewVISIBLE1 = 0;
        boolean viewModelGetOffline = false;
        LiveData<Boolean> viewModelGetSuccess1 = null;
        LiveData<Boolean> viewModelGetLoading1 = null;
        int viewModelGetSuccessVISIBLEViewVISIBLE = 0;
        LiveData<Boolean> viewModelGetError1 = null;
        LiveData<Boolean> viewModelGetEmpty1 = null;
        boolean viewModelGetSuccess2 = false;
        // 0x1ef covers every trigger bit except 0x10, so a change in the included binding alone
        // skips all view model reads.
        if ((dirtyFlags & 0x1efL) != 0) {
            // 0x181 combines 0x100 (full refresh), 0x80 (new view model) and 0x1 (offline LiveData
            // changed).
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOffline()
                    viewModelOffline = viewModel.getOffline();
                }
                // Observes this LiveData under local id 0, whose changes come back through
                // onFieldChange case 0; passing null drops the earlier observer for that id.
                updateLiveDataRegistration(0, viewModelOffline);
                // safeUnbox turns a missing view model, LiveData or value into false, which leaves
                // the view visible.
                viewModelGetOffline = safeUnbox(viewModelOffline != null ? viewModelOffline.getValue() : null);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelGetOffline) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.getOffline()
                viewModelOfflineLiveDataViewVISIBLEViewVISIBLE = viewModelGetOffline ? View.INVISIBLE : View.VISIBLE;
            }
            // Same pattern for the error flag, tracked under local id 1 and bit 0x2.
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getError()
                    viewModelGetError1 = viewModel.getError();
                }
                updateLiveDataRegistration(1, viewModelGetError1);
                viewModelGetError = safeUnbox(viewModelGetError1 != null ? viewModelGetError1.getValue() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModelGetError) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.getError()
                viewModelErrorVISIBLEViewVISIBLE1 = viewModelGetError ? View.INVISIBLE : View.VISIBLE;
            }
            // Search text uses local id 2 and bit 0x4; a null LiveData leaves the text null.
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSearchText()
                    viewModelGetSearchText = viewModel.getSearchText();
                }
                updateLiveDataRegistration(2, viewModelGetSearchText);


                if (viewModelGetSearchText != null) {
                    // read viewModel.getSearchText().getValue()
                    viewModelGetSearchTextLiveData = viewModelGetSearchText.getValue();
                }
            }
            // Empty flag: local id 3, bit 0x8.
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmpty()
                    viewModelGetEmpty1 = viewModel.getEmpty();
                }
                updateLiveDataRegistration(3, viewModelGetEmpty1);
                viewModelGetEmpty = safeUnbox(viewModelGetEmpty1 != null ? viewModelGetEmpty1.getValue() : null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelGetEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.getEmpty()
                viewModelEmptyVISIBLEViewVISIBLE = viewModelGetEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // Loading flag: local id 5, bit 0x20; id 4 belongs to the included binding.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelGetLoading1 = viewModel.getLoading();
                }
                updateLiveDataRegistration(5, viewModelGetLoading1);
                viewModelGetLoading = safeUnbox(viewModelGetLoading1 != null ? viewModelGetLoading1.getValue() : null);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelGetLoading) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read viewModel.getLoading()
                viewModelLoadingVISIBLEViewVISIBLE = viewModelGetLoading ? View.INVISIBLE : View.VISIBLE;
            }
            // Success flag: local id 6, bit 0x40.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSuccess()
                    viewModelGetSuccess1 = viewModel.getSuccess();
                }
                updateLiveDataRegistration(6, viewModelGetSuccess1);
                viewModelGetSuccess2 = safeUnbox(viewModelGetSuccess1 != null ? viewModelGetSuccess1.getValue() : null);
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModelGetSuccess2) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.getSuccess()
                viewModelGetSuccessVISIBLEViewVISIBLE = viewModelGetSuccess2 ? View.INVISIBLE : View.VISIBLE;
            }
        }
        // Views are updated only for groups whose bits were set, using the same masks as the reads
        // above. Example: when only the loading LiveData changes, the snapshot is 0x20, which
        // matches only 0x1a0, so secondText is the only view touched.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.titleText.setVisibility(viewModelGetSuccessVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            subtitleText.setVisibility(viewModelEmptyVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            firstText.setVisibility(viewModelOfflineLiveDataViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            secondText.setVisibility(viewModelLoadingVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // TextViewBindingAdapter.setText returns without touching the field when the text is
            // unchanged, so the value that textChangeCallback writes back does not reset the
            // field.
            TextViewBindingAdapter.setText(this.inputField, viewModelGetSearchTextLiveData);
        }
        // The watcher is installed only on a full refresh (0x100), not when the view model
        // changes, because the callback reads the current view model each time it fires.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textChangeCallback);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.errorText.setVisibility(viewModelErrorVISIBLEViewVISIBLE1);
        }
        // Child bindings run on every pass, whatever bits were set; the footer runs only after its
        // stub has been inflated.
        executeBindingsOn(actionBinding);
        if (footerLayout.getBinding() != null) {
            executeBindingsOn(footerLayout.getBinding());
        }
    }
    @NonNull
    public InverseBindingListener textChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text typed into the input field back to viewModel.searchText
            String viewModelCallbackOnStringValueChange = TextViewBindingAdapter.getTextString(inputField);
            // viewModel
            LocationViewModelContract viewModel = AccountFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = viewModel != null;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            MutableLiveData<String> viewModelSearchText = null;
            // viewModel.searchText
            MutableLiveData<String> viewModelSearchText4 = null;



            // Starts as the view model null check and is then narrowed to whether searchText is
            // non-null, so one flag guards the write below.
            viewModelSearchTextJavaLangObjectNull = viewModelJavaLangObjectNull;
            if (viewModelSearchTextJavaLangObjectNull) {

                // read viewModel.searchText
                viewModelSearchText4 = viewModel.getSearchText();

                viewModelSearchText = viewModelSearchText4;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
            }
            if (viewModelSearchTextJavaLangObjectNull) {


                // Setting the value notifies the observer under local id 2, which sets 0x4 and
                // schedules a setText with the same text.
                viewModelSearchText.setValue(
                    viewModelCallbackOnStringValueChange);
            }
        }
    };
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has any bit set or the included binding has
        // pending work.
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
            // Assigns rather than ORs. 0x100 alone is enough because it is part of every mask in
            // executeBindings, so the next pass re-reads all six LiveData objects and reinstalls
            // the text watcher.
            dirtyFlags = 0x100L;
        }
        // Also refreshes the included binding before scheduling this binding's pass.
        actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration. Only fieldId 0, the id that LiveData
        // changes arrive with, sets a bit. Returning true asks for a rebind; returning false
        // leaves the change ignored.
        switch (localFieldId) {
            case 0 : {
                LiveData<Boolean> viewModelOffline
                    = (LiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                     }
                    return true;
                }
                return false;
            }
            case 1 : {
                LiveData<Boolean> viewModelError
                    = (LiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                     }
                    return true;
                }
                return false;
            }
            case 2 : {
                MutableLiveData<String> viewModelSearchText
                    = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                     }
                    return true;
                }
                return false;
            }
            case 3 : {
                LiveData<Boolean> viewModelEmpty
                    = (LiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                     }
                    return true;
                }
                return false;
            }
            // Slot 4 holds the included binding. Its bit 0x10 is outside every view model mask, so
            // the pass it triggers only reruns the child bindings.
            case 4 : {
                ViewAction2Binding actionBinding
                    = (ViewAction2Binding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                     }
                    return true;
                }
                return false;
            }
            case 5 : {
                LiveData<Boolean> viewModelLoading
                    = (LiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                     }
                    return true;
                }
                return false;
            }
            case 6 : {
                LiveData<Boolean> viewModelSuccess
                    = (LiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                     }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 86 is known here; a value of another type makes the cast throw
        // ClassCastException.
        if (86 == variableId) {
            setViewModel((LocationViewModelContract) variable);
        } else {
            return false;
        }
        return true;
    }
}
