/*
 * Binds a screen made of a linear layout root, an included app bar binding and a frame layout
 * found by id, with no variables of its own. The app bar child is linked as a contained binding
 * and observed as local field 0. This binding forwards lifecycle owner, invalidation, pending
 * checks and binding execution to it. Its own flags only record state: 0x1 marks a whole-object
 * change of the child and 0x2 a full invalidation. executeBindings clears them without touching
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ChargePointScreenBinding extends ContainerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 includes view_app_bar as slot 1; the frame layout with id charge_point_root takes
        // slot 2.
        INCLUDES.setIncludes(0, new String[]{"view_app_bar"}, new int[]{1}, new int[]{R.layout.view_app_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.charge_point_root, 2);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public ChargePointScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    // The views are mapped once and then handed to the superclass.
    private ChargePointScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (app.ui.binding.AppBarBinding) bindings[1]
                , (FrameLayout) bindings[2]);
        // A null child is left unlinked.
        ViewDataBinding header2 = this.header;
        if (header2 != null) {
            setContainedBinding(header2);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The child gets the same owner, so the included app bar observes with this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    /**
     * Reports pending work if either this binding or the app bar child has dirty flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x2 here and invalidates the child, whose own rebind updates the app bar views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.ui.binding.AppBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) is acted on; it returns true so the runtime
     * schedules a rebind.
     */
    private boolean onChangeHeader(app.ui.binding.AppBarBinding appBarBinding, int fieldId) {
        // Field id 0 stands for a change of the whole object.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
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
