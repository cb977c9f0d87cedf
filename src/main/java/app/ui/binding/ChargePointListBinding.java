/*
 * Binds a list screen whose progress bar visibility follows the hasState field of a
 * SavedStateHolder. bindViewModel registers that holder as observable local field 0, stores it,
 * marks bit 0x1 and requests a rebind. The holder's change callbacks reach onFieldChange, which
 * maps a whole-object change to 0x1 and field id 63 to 0x2. executeBindings snapshots and clears
 * the flags; if any of 0x1, 0x2 or the invalidateAll bit 0x4 is set, it recomputes the visibility
 * from the current holder.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.ListLayout;

import app.charging.ui.SavedStateHolder;
import androidx.databinding.DataBindingComponent;

public class ChargePointListBinding extends ListBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The list layout is found by id and placed in slot 2; the container (slot 0) and progress
        // bar (slot 1) come from binding tags.
        VIEW_IDS.put(R.id.charge_point_list_view, 2);
    }

    public final ProgressBar progressBar;
    public long dirtyFlags = -1;

    public ChargePointListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    // The views are mapped once and then handed to the superclass.
    private ChargePointListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ListLayout) bindings[2]
                , (LinearLayout) bindings[0]);
        this.listContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void bindViewModel(SavedStateHolder viewModel) {
        // Registration comes first so that later changes of the new holder are routed to
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean integerCompareLongAndLongPresenterHasState = false;
        int androidxDatabindingViewDataBindingSafeUnboxIntegerCompareLongAndLongPresenterHasState = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass uses one holder reference even if the field is reassigned
        // meanwhile.
        SavedStateHolder viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {


                    // A null holder counts as having no state.
                    integerCompareLongAndLongPresenterHasState = viewModel != null && viewModel.hasState;
                if((dirtyFlags & 0x7L) != 0) {
                    if(integerCompareLongAndLongPresenterHasState) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // The progress bar is only shown while there is state.
                androidxDatabindingViewDataBindingSafeUnboxIntegerCompareLongAndLongPresenterHasState = ((integerCompareLongAndLongPresenterHasState) ? (0) : (8));
        }
        // Example: a holder with hasState true gives 0 (View.VISIBLE); a null holder or hasState
        // false gives 8 (View.GONE).
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIntegerCompareLongAndLongPresenterHasState);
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so a full invalidation recomputes the visibility.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SavedStateHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SavedStateHolder changedViewModel, int fieldId) {
        // Field id 0 stands for a change of the whole object.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
