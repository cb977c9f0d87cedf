/*
 * Binds a CoordinatorLayout screen whose AppBarLayout holds an included view_app_bar binding and
 * whose content sits in a CoordinatedFrameLayout, and it has no variables of its own. The
 * constructor maps four slots, clears the view tags, registers the app bar binding as contained
 * and calls invalidateAll, which dirties both this binding and the app bar. executeBindings clears
 * the flags and only forwards to the app bar, and hasPendingBindings combines the state of both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.CoordinatedFrameLayout;

public class CoordinatedContainerBinding extends CoordinatedLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final AppBarLayout appBarLayout;
    public long mDirtyFlags;

    static  {
        // Slot 1, the AppBarLayout, contains the include placed at slot 2; slot 0 is the
        // coordinator root and slot 3 is the content frame.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(1, new String[]{"view_app_bar"}, new int[]{2}, new int[]{R.layout.view_app_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.start_session_coordinated_container, 3);
    }

    public CoordinatedContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private CoordinatedContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for which onFieldChange marks bit 1 when a whole-object change
        // (fieldId 0) arrives.
        super(bindingComponent, root, 1, (AppBarBinding) bindings[2], (CoordinatorLayout) bindings[0], (CoordinatedFrameLayout) bindings[3]);
        this.mDirtyFlags = -1;
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        setContainedBinding(this.appBar);
        this.coordinator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the app bar's bindings observe the same lifecycle.
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        switch(localFieldId) {
            case 0: {
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags | 1;
                    }

                    return true;
                }

                return changed;
            }
            default: {
                return changed;
            }
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }

        // Nothing here reads the flags; the rebind only lets the included app bar apply its own
        // pending bindings.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized(this) {
            // Any own dirty bit answers true at once; otherwise the app bar decides.
            if(this.mDirtyFlags != 0) {
                return pending;
            }
        }

        if(!this.appBar.hasPendingBindings()) {
            pending = false;
        }

        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-refresh bit; it only makes hasPendingBindings report true until
            // executeBindings clears it.
            this.mDirtyFlags = 2;
        }

        this.appBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
