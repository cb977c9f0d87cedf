/*
 * Binds a linear layout that includes the app bar layout as a child binding, with no variables of
 * its own. The child is observed as local field 0 and linked as a contained binding. The matching
 * method here forwards lifecycle owner, invalidation, pending state and binding execution to it.
 * onFieldChange turns a whole-object change of the child into dirty bit 0x1, while invalidateAll
 * uses 0x2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class AppBarLayoutBinding extends HeaderBaseBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    
    static {
        // Layout slot 0 includes one view_app_bar layout, and its binding lands in slot 1.
        INCLUDES.setIncludes(0, new String[]{"view_app_bar"}, new int[]{1}, new int[]{R.layout.view_app_bar});
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public AppBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    // The views are mapped once and then handed to the superclass.
    private AppBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (app.ui.binding.AppBarBinding) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only a present child is linked as a contained binding of this parent.
        ViewDataBinding header2 = this.header;
        if (header2 != null) {
            setContainedBinding(header2);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The own flags drive no view updates, so they are only cleared and the work is handed to the
     * child binding.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    /**
     * Pending if this binding or the child still has dirty flags.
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
     * Invalidates the child as well, so a full rebind also refreshes the app bar.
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
     * Returning true tells the runtime that this change needs a rebind; other field ids are
     * ignored and return false.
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
