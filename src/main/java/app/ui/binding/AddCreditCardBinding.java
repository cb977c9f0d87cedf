/*
 * Binds a screen whose root linear layout holds a list view and an included action layout with its
 * own binding. The include is declared in sIncludes and the list is found by id, and mapBindings
 * fills a three-slot array that the constructor hands to the superclass. This binding has no
 * variables of its own. Lifecycle, invalidation and pending checks are each forwarded to the
 * included actionBar binding, and executeBindings only runs that child's pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class AddCreditCardBinding extends ListBaseBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The view at index 0 contains one include tagged view_action, whose binding goes into
        // slot 1 of the bindings array.
        sIncludes.setIncludes(0
                , new String[]{"view_action"}
                , new int[]{1}
                , new int[]{R.layout.view_action});
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_add_credit_card, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public AddCreditCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private AddCreditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.brinobex.presentation.mobile.widget.v2.ListView) bindings[2]
                , (ButtonDataBinding) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child so its rebinds are driven through this one.
        if (this.actionBar != null) {
            setContainedBinding(this.actionBar);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    private static Object[] bindings(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so any LiveData it observes follows
        // this screen's lifecycle.
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are clear.
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        this.actionBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((ButtonDataBinding) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(ButtonDataBinding ActionBar, int fieldId) {
        // A true result makes the framework request a rebind; executeBindings then clears the
        // flags and reruns the child pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Running the child pass here keeps the included layout in step with each pass of this
        // binding.
        executeBindingsOn(this.actionBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
