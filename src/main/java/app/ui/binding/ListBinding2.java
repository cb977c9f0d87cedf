/*
 * Binds a vertical container that includes a view_action header layout above a list located by id,
 * and carries a Fragment reference that no view uses. The header is a nested binding: lifecycle
 * owner, invalidation, pending checks and executeBindings are all passed on to it, and its changes
 * arrive here as local field 0. This layout has no expressions of its own, so its flags only mark
 * that a pass is due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;

public class ListBinding2 extends ListWithHeaderBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Three slots: 0 is the container, which includes view_action into slot 1, and 2 is the
        // list found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"view_action"}, new int[]{1}, new int[]{com.brinobex.businessapp.R.layout.view_action});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.brinobex.businessapp.R.id.list, 2);
    }
    // views
    @NonNull
    public final LinearLayout container;

    public ListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the header binding, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1, (ButtonDataBinding) bindings[1], (ListView) bindings[2]);
        ViewDataBinding header = this.header;
        if (header != null) {
            // Links the header as a child so that it rebinds under this binding.
            setContainedBinding(header);
        }
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;
    /**
     * @inheritDoc
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This keeps the header's live data on the same owner as this binding.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The header runs its own pending bindings on each pass, whichever flags were set here.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable Fragment fragment) {
        // Only stores the fragment; no rebind is requested because no view reads it.
        this.fragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ButtonDataBinding header = (ButtonDataBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 only keeps hasPendingBindings true until the next pass, which rebinds the
                // header.
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
