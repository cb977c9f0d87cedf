/*
 * Binds a collapsible section made of a header frame, a collapse icon and a RecyclerView list,
 * with no variables and nothing to copy into its views. The constructor maps the three child views
 * by id and the root by its binding tag, then calls invalidateAll, which sets bit 0x1 and
 * schedules a pass. executeBindings just clears the bits, so hasPendingBindings reports true only
 * until that first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;

public class CollapsibleSessionBinding extends SessionListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.collapse_layout, 1);
        sViewsWithIds.put(R.id.img_collapse, 2);
        sViewsWithIds.put(R.id.session_type_access_list, 3);
    }
    // views
    public final LinearLayout root;

    public long mDirtyFlags = -1L;

    public CollapsibleSessionBinding(DataBindingComponent _bindingComponent, View _root) {
        // Slots 1 to 3 are filled through sViewsWithIds, and slot 0 holds the root LinearLayout.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }
    private CollapsibleSessionBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, as the zero passed to the superclass shows, so this
        // always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
