/*
 * Binds a form layout to a FeatureFlags view model. Six LiveData properties of the model set the
 * visibility of five text views and the text of an input field, and edits in the field flow back
 * into the model's title. Changes arrive through onFieldChange, which sets one dirty bit per local
 * field, while setSessionModel sets 0x80 and invalidateAll sets 0x100. executeBindings takes and
 * clears the bits, rereads only the properties whose mask matches, re-registers their observers,
 * applies the results and finally runs the included action-bar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

import app.business.details.StateHolder.FeatureFlags;

public class FormBinding2 extends FormBinding {

    /**
     * Describes the included view_action2 layout, which takes slot 7 of the eleven-slot array
     * built by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views found by id rather than by binding tag; they go into slots 8 to 10.
     */
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText inputField;
    // writes the edited text back into the view model's title
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. The write is dropped when there is no view model or
            // when its title LiveData is null. Setting the title fires its observer, which marks
            // bit 0x4, and the rebind that follows passes the same string to
            // TextViewBindingAdapter.setText. That call leaves the field alone when the text is
            // unchanged, so the round trip does not loop.
            String valueToString = TextViewBindingAdapter.getTextString(FormBinding2.this.inputField);
            FeatureFlags viewModel = FormBinding2.this.viewModel;
            if (viewModel != null) {

                MutableLiveData<String> viewModelTitle = viewModel.getTitle();
                if (viewModelTitle != null) {
                    viewModelTitle.setValue(valueToString);
                }
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x100.
     */
    public long dirtyFlags = -1;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[]{"view_action2"}, new int[]{7}, new int[]{R.layout.view_action2});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.textView6, 8);
        viewIds.put(R.id.textInputLayout2, 9);
        viewIds.put(R.id.preconditions, 10);
    }

    public FormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private FormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are observed, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
                , (TextView) bindings[4], (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (ViewAction2Binding) bindings[7]
                , (LinearLayout) bindings[10]
                , (InputLayout) bindings[9]
                , (TextView) bindings[8]
        );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.hint.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputField = (TextInputEditText) bindings[1];
        this.inputField.setTag(null);
        this.message.setTag(null);
        // Marks the action-bar binding as contained in this one, so its rebind requests are routed
        // through this binding.
        ViewDataBinding containedBinding = this.actionBar;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action bar also counts, so callers see this binding as
        // dirty until both are bound.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 86 is accepted, cast to FeatureFlags; a value of the wrong type for
        // that id throws ClassCastException, and any other id returns false.
        if (86 == variableId) {
            setSessionModel((FeatureFlags) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is part of every mask in executeBindings. A full invalidate therefore
            // rereads all model properties and also reattaches the text watcher, which only this
            // bit triggers.
            dirtyFlags = 0x100L;
        }
        // The included binding keeps its own flags, so it is invalidated separately before this
        // binding requests its rebind.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each case sets its own bit. For example, slot 5 (isLoading) sets 0x20, and slot 4 is the
        // action bar.
        switch (localFieldId) {
            case 0:
                return onChangeSessionModelIsSelected((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeSessionModelIsEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeSessionModelTitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeSessionModelIsVisible((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeActionBar((ViewAction2Binding) object, fieldId);
            case 5:
                return onChangeSessionModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeSessionModelIsRefreshing((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSessionModelIsSelected(LiveData<Boolean> SessionModelIsSelected, int fieldId) {
        // Only field id 0 marks the bit and reports a change; any other field id returns false and
        // leaves the flags alone. The helpers below follow the same pattern, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSessionModelIsEnabled(LiveData<Boolean> SessionModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSessionModelTitle(MutableLiveData<String> SessionModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSessionModelIsVisible(LiveData<Boolean> SessionModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 lies outside the 0x1ef read mask and every apply mask, so an action-bar change
     * alone updates no view here; the nested binding handles its own views.
     */
    private boolean onChangeActionBar(ViewAction2Binding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSessionModelIsLoading(LiveData<Boolean> SessionModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSessionModelIsRefreshing(LiveData<Boolean> SessionModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner so that its own LiveData observers follow this
        // lifecycle.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSessionModel(FeatureFlags SessionModel) {
        // Bit 0x80 appears in every property mask, so swapping the model rereads all six
        // properties and re-registers each slot on the new model's LiveData, replacing the
        // observers on the old model's LiveData.
        this.viewModel = SessionModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged lets observers of this binding see the new variable; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String sessionModelTitleValue = null;
        int sessionModelIsSelectedViewGONEViewVISIBLE = 0;
        int sessionModelIsEnabledViewGONEViewVISIBLE = 0;
        int sessionModelIsVisibleViewGONEViewVISIBLE = 0;
        int sessionModelIsLoadingViewGONEViewVISIBLE = 0;
        int sessionModelIsRefreshingViewGONEViewVISIBLE = 0;
        synchronized (this) {
            // Copy and clear under the lock: a change that lands while views are being updated
            // sets fresh bits and triggers another pass instead of being erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once. A model set during the pass is picked up on the next pass
        // through its 0x80 bit.
        FeatureFlags sessionModel = this.viewModel;
        LiveData<Boolean> sessionModelIsSelected = null;
        LiveData<Boolean> sessionModelIsEnabled = null;
        MutableLiveData<String> sessionModelTitle = null;
        LiveData<Boolean> sessionModelIsVisible = null;
        LiveData<Boolean> sessionModelIsLoading = null;
        LiveData<Boolean> sessionModelIsRefreshing = null;
        Boolean sessionModelIsSelectedValue = null;
        Boolean sessionModelIsEnabledValue = null;
        Boolean sessionModelIsVisibleValue = null;
        Boolean sessionModelIsLoadingValue = null;
        Boolean sessionModelIsRefreshingValue = null;
        boolean sessionModelIsSelectedBoolean = false;
        boolean sessionModelIsEnabledBoolean = false;
        boolean sessionModelIsVisibleBoolean = false;
        boolean sessionModelIsLoadingBoolean = false;
        boolean sessionModelIsRefreshingBoolean = false;

        // 0x1ef is the union of all property masks: 0x100 | 0x80 | 0x40 | 0x20 | 0x8 | 0x4 | 0x2 |
        // 0x1. Bit 0x10 is not included.
        if ((dirtyFlags & 0x1efL) != 0) {


            // 0x181 is invalidate (0x100) | new model (0x80) | isSelected changed (0x1). For
            // example, if isSelected emits true, only bit 0x1 is set: this block runs, the other
            // property blocks fail their masks, and the hint is set to GONE.
            if ((dirtyFlags & 0x181L) != 0) {

                if (sessionModel != null) {
                    // read sessionModel.isSelected
                    sessionModelIsSelected = sessionModel.isSelected();
                }
                // Registers an observer for slot 0 on the current LiveData and replaces any
                // earlier one; passing null, as when the model is null, drops the registration.
                updateLiveDataRegistration(0, sessionModelIsSelected);


                if (sessionModelIsSelected != null) {
                    // read sessionModel.isSelected.value
                    sessionModelIsSelectedValue = sessionModelIsSelected.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
                // leaves the view VISIBLE.
                sessionModelIsSelectedBoolean = safeUnbox(sessionModelIsSelectedValue);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (sessionModelIsSelectedBoolean) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read sessionModel.isSelected.value ? View.GONE : View.VISIBLE
                sessionModelIsSelectedViewGONEViewVISIBLE = sessionModelIsSelectedBoolean ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x182L) != 0) {

                if (sessionModel != null) {
                    // read sessionModel.isEnabled
                    sessionModelIsEnabled = sessionModel.isEnabled();
                }
                updateLiveDataRegistration(1, sessionModelIsEnabled);


                if (sessionModelIsEnabled != null) {
                    // read sessionModel.isEnabled.value
                    sessionModelIsEnabledValue = sessionModelIsEnabled.getValue();
                }


                sessionModelIsEnabledBoolean = safeUnbox(sessionModelIsEnabledValue);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (sessionModelIsEnabledBoolean) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                // read sessionModel.isEnabled.value ? View.GONE : View.VISIBLE
                sessionModelIsEnabledViewGONEViewVISIBLE = sessionModelIsEnabledBoolean ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x184L) != 0) {

                if (sessionModel != null) {
                    // read sessionModel.title
                    sessionModelTitle = sessionModel.getTitle();
                }
                // The title is a MutableLiveData observed in slot 2, and the inverse listener
                // writes to the same LiveData.
                updateLiveDataRegistration(2, sessionModelTitle);


                if (sessionModelTitle != null) {
                    // read sessionModel.title.value
                    sessionModelTitleValue = sessionModelTitle.getValue();
                }
            }

            if ((dirtyFlags & 0x188L) != 0) {

                if (sessionModel != null) {
                    // read sessionModel.isVisible
                    sessionModelIsVisible = sessionModel.isVisible();
                }
                updateLiveDataRegistration(3, sessionModelIsVisible);


                if (sessionModelIsVisible != null) {
                    // read sessionModel.isVisible.value
                    sessionModelIsVisibleValue = sessionModelIsVisible.getValue();
                }


                sessionModelIsVisibleBoolean = safeUnbox(sessionModelIsVisibleValue);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (sessionModelIsVisibleBoolean) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // read sessionModel.isVisible.value ? View.GONE : View.VISIBLE
                sessionModelIsVisibleViewGONEViewVISIBLE = sessionModelIsVisibleBoolean ? View.GONE : View.VISIBLE;
            }

            // 0x1a0 is 0x100 | 0x80 | 0x20, where 0x20 is the isLoading bit. Registration uses
            // slot 5 because slot 4 belongs to the action bar.
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (sessionModel != null) {
                    // read sessionModel.isLoading
                    sessionModelIsLoading = sessionModel.isLoading();
                }
                updateLiveDataRegistration(5, sessionModelIsLoading);


                if (sessionModelIsLoading != null) {
                    // read sessionModel.isLoading.value
                    sessionModelIsLoadingValue = sessionModelIsLoading.getValue();
                }


                sessionModelIsLoadingBoolean = safeUnbox(sessionModelIsLoadingValue);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (sessionModelIsLoadingBoolean) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read sessionModel.isLoading.value ? View.GONE : View.VISIBLE
                sessionModelIsLoadingViewGONEViewVISIBLE = sessionModelIsLoadingBoolean ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x1c0L) != 0) {

                if (sessionModel != null) {
                    // read sessionModel.isRefreshing
                    sessionModelIsRefreshing = sessionModel.isRefreshing();
                }
                updateLiveDataRegistration(6, sessionModelIsRefreshing);


                if (sessionModelIsRefreshing != null) {
                    // read sessionModel.isRefreshing.value
                    sessionModelIsRefreshingValue = sessionModelIsRefreshing.getValue();
                }


                sessionModelIsRefreshingBoolean = safeUnbox(sessionModelIsRefreshingValue);
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (sessionModelIsRefreshingBoolean) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read sessionModel.isRefreshing.value ? View.GONE : View.VISIBLE
                sessionModelIsRefreshingViewGONEViewVISIBLE = sessionModelIsRefreshingBoolean ? View.GONE : View.VISIBLE;
            }
        }
        // Each view update below uses the same mask as the block that computed its value. A view
        // is therefore touched only when its input was recomputed, and values left at their
        // defaults are never applied.
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The title follows isRefreshing: a true value hides it.
            this.title.setVisibility(sessionModelIsRefreshingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The subtitle is GONE when isVisible is true and VISIBLE otherwise, including when
            // the value is null.
            this.subtitle.setVisibility(sessionModelIsVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The hint follows isSelected, the label below follows isLoading, and the message
            // follows isEnabled; each is hidden when its value is true.
            this.hint.setVisibility(sessionModelIsSelectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.label.setVisibility(sessionModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Writes the model's title into the field; a null title clears it.
            TextViewBindingAdapter.setText(this.inputField, sessionModelTitleValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The watcher that feeds textListener is attached only on a full invalidate, which the
            // constructor triggers, so it is set once per invalidateAll and not on every title
            // change.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.message.setVisibility(sessionModelIsEnabledViewGONEViewVISIBLE);
        }
        // Runs the action bar's pending bindings last, inside this pass, so both layouts settle
        // together.
        executeBindingsOn(actionBar);
    }

}
