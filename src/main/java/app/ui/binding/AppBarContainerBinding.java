/*
 * Binds a root LinearLayout that includes an app bar layout and holds a fragment container, and
 * forwards all binding work to the included app bar binding. Bit 1 of dirtyFlags records a change
 * reported by the included binding, and bit 2 records a full invalidation. executeBindings clears
 * both, then runs the included binding's pending work. hasPendingBindings also checks the included
 * binding, and invalidateAll cascades to it. The lifecycle owner is passed down so both bindings
 * share it.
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

public class AppBarContainerBinding extends ContainerBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final LinearLayout container2;

    public AppBarContainerBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, INCLUDES, VIEW_IDS));
    }

    private AppBarContainerBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Passes 1 as the count of observed local fields; field 0 is the included app bar binding.
        super(bindingComponent, view, 1, (AppBarBinding) objArr[1], (FrameLayout) objArr[2]);
        this.dirtyFlags = -1;
        // Marks the included binding as owned by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.content);
        this.container2 = (LinearLayout) objArr[0];
        this.container2.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Slot 0, the root, includes view_app_bar at slot 1; the size 3 matches the mapBindings
        // count.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_app_bar"}, new int[]{1}, new int[]{R.layout.view_app_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.fragment_container, 2);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Ties observable data inside the app bar binding to the same lifecycle as this binding.
        this.content.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending bindings inside this pass, after the flags have been
        // reset.
        executeBindingsOn(this.content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a change there keeps this binding
        // reported as pending.
        return this.content.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation and replaces any pending bit 1.
            this.dirtyFlags = 2;
        }
        // Cascades, so the included layout also rebinds fully.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included app bar binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeContent((AppBarBinding) object, fieldId);
    }

    private boolean onChangeContent(AppBarBinding content, int fieldId) {
        // Field id 0 sets bit 1 and reports the change as handled; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
