/*
 * Binds a LinearLayout root that holds an image and two text views, with no variables and no
 * observed fields. The three child views are found by resource id and handed to ImageTextBinding3.
 * invalidateAll and executeBindings only set and clear a dirty bit, because this class writes no
 * view values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class ImageTextBinding4 extends ImageTextBinding3  {

    /**
     * Each child view is located by resource id: slot 1 is the image, and slots 2 and 3 are the
     * texts. Slot 0, the root, is found by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView4, 1);
        sViewsWithIds.put(R.id.textView12, 2);
        sViewsWithIds.put(R.id.textView3, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Maps all four slots once and passes the array to the private constructor, so the parent and
     * this class share the same view instances.
     */
    public ImageTextBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // the views are mapped once and shared by the super call and the fields
    private ImageTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes localFieldCount 0, because nothing here is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so data binding lookups on the root view find it.
        root.setTag(R.id.dataBinding, this);
        // Marks bit 0x1 and requests a rebind. The pass that follows only clears the bit.
        invalidateAll();
    }

    /**
     * Has no views to update, so it only resets the flags. hasPendingBindings is true from
     * invalidateAll until this pass runs.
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
     * Declares no variables. It reports any id as set but stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Overwrites all flags with 0x1, not OR.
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
