/*
 * Binds a map list layout and shows or hides its progress bar according to a SavedStateHolder.
 * setViewModel registers the holder as local field 0 and marks bit 0x1. A change of the holder's
 * field 63 marks 0x2, and invalidateAll marks 0x4. Any of these makes executeBindings read
 * viewModel.hasState and set the progress bar's visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.charging.ui.SavedStateHolder;
import com.brinobex.businessapp.R;

public class MapListBinding extends ListLayoutBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_list_view, 2);
    }

    // views
    @NonNull
    public final android.widget.ProgressBar progressBar;

    public MapListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: two tagged views at 0 and 1, and the list view found by id at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MapListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (com.brinobex.presentation.mobile.widget.NoScrollListLayout) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 62 is accepted; other ids return false.
        if (62 == variableId) {
            setViewModel((SavedStateHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SavedStateHolder) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SavedStateHolder ViewModel, int fieldId) {
        // Field 0 and field 63 both lead to the same visibility update, since every dirty bit here
        // falls in mask 0x7.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 63) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SavedStateHolder ViewModel) {
        // Registering first drops observation of any previous holder.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressBarVisibility = 0;
        boolean viewModelHasState = false;
        SavedStateHolder viewModel = this.viewModel;

        // Mask 0x7 covers all three bits, so every pass after a change recomputes visibility.
        if ((dirtyFlags & 0x7L) != 0) {


            if (((dirtyFlags & 0x7L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.hasState
                    viewModelHasState = viewModel.hasState;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if ((viewModelHasState) != false) {
                        dirtyFlags |= (0x10L);
                    } else {
                        dirtyFlags |= (0x8L);
                    }
                }
                // hasState true gives 0 (View.VISIBLE) and false gives 8 (View.GONE). A null view
                // model counts as false, so the bar is gone, while a holder with hasState true
                // shows the bar.
                progressBarVisibility = ((viewModelHasState ? 0 : 8));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
