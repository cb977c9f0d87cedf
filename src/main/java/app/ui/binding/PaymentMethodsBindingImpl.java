/*
 * Data binding for the payment methods layout. The constructor maps the root, the list and the
 * confirm button views, wraps the button view in its own ConfirmRegisterButtonBindingImpl and
 * schedules a first rebind. Setting the fragment, either through setFragment or setVariable(33),
 * sets bit 1 and passes the fragment on as lifecycle owner to both this binding and the button's
 * binding. invalidateAll, hasPendingBindings and executeBindings each also reach the nested button
 * binding, so the button is rebound whenever this binding is.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;

import databinding.views.ConfirmRegisterButtonBindingImpl;

/**
 * Binding of the payment account picker. The confirm button's root is found by id and gets its
 * own binding here, since no mapper names its layout.
 */
public class PaymentMethodsBindingImpl extends PaymentMethodsBinding {
    /**
     * Maps view ids to their slots in the bindings array. Slot 0 is the root, 1 the list and 2 the
     * confirm button's root, which is three slots in all, as passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_payment_methods, 1);
        sViewsWithIds.put(R.id.confirm_register_button, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the first check reports pending work. invalidateAll then
     * narrows it to bit 2, the full rebind, and setFragment adds bit 1.
     */
    public long dirtyFlags = -1L;

    public PaymentMethodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ListView) bindings[1]
            , new ConfirmRegisterButtonBindingImpl(bindingComponent, (View) bindings[2])
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable Fragment fragment) {
        // The fragment is the lifecycle owner that the confirm button's LiveData follow.
        this.fragment = fragment;
        setLifecycleOwner(fragment);
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested button binding keeps its own lifecycle owner, so the owner is set on it here
        // as well as on this binding.
        confirmRegisterButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        confirmRegisterButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested button binding also counts as pending here.
        return confirmRegisterButton.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (33 == variableId) {
            setFragment((Fragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Only the nested binding has bound views to refresh; this binding only clears its own
        // flags first.
        executeBindingsOn(confirmRegisterButton);
    }
}
