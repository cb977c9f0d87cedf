/*
 * Binds a logged-out layout that includes a nested LottieBinding. The lifecycle owner,
 * invalidateAll and executeBindings are all forwarded to the included binding, and
 * hasPendingBindings reports pending work in either binding. No data variable drives any view;
 * apart from the full refresh, the only dirty bit tracked comes from the included binding
 * changing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.brinobex.businessapp.R;

public class LoggedOutBinding extends BaseHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts VIEW_IDS;

    public static final SparseIntArray VIEW_IDS_LOGGED_OUT;

    public long dirtyFlags;

    public final LinearLayout loggedOutContainer;

    static {
        // Five slots in total: the view in slot 1 contains the view_more_logged_in include, whose
        // binding is stored in slot 2.
        VIEW_IDS = new ViewDataBinding.IncludedLayouts(5);
        VIEW_IDS.setIncludes(1, new String[]{"view_more_logged_in"}, new int[]{2}, new int[]{R.layout.view_more_logged_in});
        VIEW_IDS_LOGGED_OUT = new SparseIntArray();
        VIEW_IDS_LOGGED_OUT.put(R.id.logged_out_container, 3);
        VIEW_IDS_LOGGED_OUT.put(R.id.login_register_button, 4);
    }

    public LoggedOutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, VIEW_IDS, VIEW_IDS_LOGGED_OUT));
    }

    private LoggedOutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base class arguments are the included binding (slot 2), the container (3), the button
        // text (4) and the frame (1). Local field count 1 reserves field 0 for watching the
        // included binding, matching the switch in onFieldChange.
        super(bindingComponent, root, 1, (LottieBinding) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (FrameLayout) bindings[1]);
        this.dirtyFlags = -1L;
        if (this.lottieBinding != null)
            setContainedBinding(this.lottieBinding);
        this.loggedOutContainer = (LinearLayout) bindings[0];
        this.loggedOutContainer.setTag(null);
        this.frameContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own flags.
        if (lottieBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lottieBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        lottieBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Field 0 is the included binding; every other local field is ignored.
                return onChangeLottieBinding((LottieBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeLottieBinding(LottieBinding LottieBinding, int fieldId) {
        // Only field id 0 marks bit 1; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass.
        executeBindingsOn(lottieBinding);
    }
}
