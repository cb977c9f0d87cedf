/*
 * Binds a secondary button that resets filters, whose title follows the view model's checked
 * state. setViewModel (variable id 86) registers the view model as observed field 0 and sets bit
 * 1. During executeBindings the current checkedState is registered as field 1, so its changes set
 * bit 2 through onFieldChange; invalidateAll sets bit 4. A pass with any of these bits picks the
 * title from checkedState. The action-required state is passed on bit 1 or 4, and the color state
 * list is applied only on bit 4.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.charging.items.ResetFilterVm;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.SecondaryButtonView;

public class ResetFiltersButtonBinding extends ActivationBinding {

    // views
    public final SecondaryButtonView button;
    // variables
    public long dirtyFlags = -1;
    public ResetFiltersButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields: slot 0 for the view model and slot 1 for its checkedState.
        super(bindingComponent, root, 2
        );
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.button = (SecondaryButtonView) bindings[0];
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setViewModel((ResetFilterVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ResetFilterVm) object, fieldId);
            case 1 :
                return onChangeViewModelCheckedState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final ResetFilterVm viewModel) {
        // Registering before storing means later property changes of the view model reach
        // onFieldChange as local field 0; passing null drops the previous registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable final ResetFilterVm viewModel = this.viewModel;
        java.lang.String viewModelTitleGetResources = null;
        @Nullable ObservableBoolean viewModelCheckedState = null;

        boolean viewModelCheckedStateValueGetResourcesStringValViewModelCheckedStateValue = false;


        if ((dirtyFlags & 7L) != 0) {

            if (viewModel != null) {
                // read viewModel.checkedState
                viewModelCheckedState = viewModel.checkedState;
            }
            // Re-registering on each pass keeps the observer on whichever ObservableBoolean the
            // current view model holds; with no view model or no state, null is registered and the
            // old listener is dropped.
            updateRegistration(1, viewModelCheckedState);

            if (viewModelCheckedState != null) {
                // read viewModel.checkedState.value
                viewModelCheckedStateValueGetResourcesStringValViewModelCheckedStateValue = viewModelCheckedState.get();
            }
            if ((dirtyFlags & 7L) != 0) {
                if (viewModelCheckedStateValueGetResourcesStringValViewModelCheckedStateValue) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }
        }

        if ((dirtyFlags & 7L) != 0) {
            // A true state picks reset_filters_show_all and false picks reset_filters; a missing
            // view model or state counts as false, so it shows reset_filters.
            if((dirtyFlags & 7L) != 0) {
                // read viewModel.checkedState.value ? @string/reset_filters_show_all : @string/reset_filters
                viewModelTitleGetResources = viewModelCheckedStateValueGetResourcesStringValViewModelCheckedStateValue
                    ? button.getResources().getString(R.string.reset_filters_show_all)
                    : button.getResources().getString(R.string.reset_filters);
            }
        }

        // Mask 5 is bits 1 and 4, so a change of checkedState alone leaves the action-required
        // state untouched: flags 2 gives 2 & 5 = 0.
        if ((dirtyFlags & 5L) != 0) {

            this.button.setActionRequired(viewModel);
        }
        if ((dirtyFlags & 7L) != 0) {

            this.button.setTitle(viewModelTitleGetResources);
        }
        if ((dirtyFlags & 4L) != 0) {

            // Bit 4 only comes from invalidateAll, so the color state list is loaded once per full
            // rebind rather than on every state change.
            this.button.setColorStateList(AppCompatResources.getColorStateList(this.button.getContext(), R.color.color_state_content_high_light));
        }
    }

    private boolean onChangeViewModel(ResetFilterVm viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called when the observed ObservableBoolean changes; field id 0 covers any change of its
     * value.
     */
    private boolean onChangeViewModelCheckedState(ObservableBoolean viewModelCheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
