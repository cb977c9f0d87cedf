/*
 * Binds a LinearLayout root with a profile image view, with no variables and no observed fields.
 * The image view is found by resource id and handed to ProfileImageBaseBinding. The binding pass
 * writes nothing, so the dirty bit only tracks whether a pass is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class ProfileImageBinding extends ProfileImageBaseBinding  {

    /**
     * The profile image is found by resource id at slot 1. The root at slot 0 is found by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_profile_image, 1);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Maps both slots once so the super call and the root field use the same view objects.
     */
    public ProfileImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // the views are mapped once and shared by the super call and the fields
    private ProfileImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed to the parent. localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so data binding lookups on the root view return
        // it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only clears the flags, because no values are bound.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
     * Sets bit 0x1 and schedules a pass, which then clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
