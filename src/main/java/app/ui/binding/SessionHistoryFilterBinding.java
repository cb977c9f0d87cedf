/*
 * Binds the session history filter layout, which has no variables and no observed fields. Its only
 * bound value is the apply button's label, set through SetStringResource.applystring_res on the
 * first pass or after a full invalidation. The constructor maps six views once, passes them to the
 * base and registers the binding on the root.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

public class SessionHistoryFilterBinding extends SessionHistoryFilterBaseBinding  {

    /**
     * Slots 2 to 5 are found by resource id. Slot 0 (the root) and slot 1 (the apply button) have
     * no entry here and are found by binding tags, which is why the constructor clears their tags
     * afterwards.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.btn_reset, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.btn_apply_layout, 5);
    }

    /**
     * Maps all six slots once so the super call receives a single consistent set of views.
     */
    public SessionHistoryFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // the views are mapped once and shared by the super call
    private SessionHistoryFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the base constructor's parameter order: slot 2, 1, 5, 3, 4, 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (HcPrimaryButtonView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears only the tags of the two views that were found by tag, so those tags are free for
        // other uses.
        this.applyButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x2, so the apply label is applied once per full invalidation,
        // starting with the constructor's call.
        if ((dirtyFlags & 0x2L) != 0) {
            SetStringResource.applystring_res(this.applyButton, R.string.hc_session_history_filter_apply);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Declares no variables. It returns true for any id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Overwrites the flags with 0x2, which executeBindings tests to apply the label.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
