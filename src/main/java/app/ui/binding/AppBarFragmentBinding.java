/*
 * Binds a linear root holding an included app bar layout and a fragment container, with no
 * variables of its own. Its work is forwarding the lifecycle owner, invalidation and binding
 * passes to the included AppBarBinding held in footer.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brinobex.businessapp.R;

public class AppBarFragmentBinding extends FrameContainerBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include sits in the root view at index 0, and its binding fills slot 1 of a 3-slot
        // array; the fragment container is found by id at slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"view_app_bar"}, new int[]{1}, new int[]{R.layout.view_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public final LinearLayout rootLayout;

    /**
     * Bit 0x1 marks a change reported by the included binding, and bit 0x2 marks full
     * invalidation.
     */
    public long dirtyFlags = -1L;

    public AppBarFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, sViewsWithIds));
    }

    private AppBarFragmentBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 1 is the number of observed fields; field 0 is the included binding, handled in
        // onChangeFooter.
        super(component, view, 1, (FrameLayout) objects[2], (AppBarBinding) objects[1]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        ViewDataBinding b0 = footer;
        if (b0 != null) {
            setContainedBinding(b0);
        }

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // With no values of its own to apply, a pass only clears the flags and runs the included
        // binding's pass.
        executeBindingsOn(footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full pass refresh the app bar too.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFooter((AppBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooter(AppBarBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
