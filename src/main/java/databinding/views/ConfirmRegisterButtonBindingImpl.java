/*
 * A bit mask records what changed: 0x1 when the observed isEnabled LiveData changed, 0x2 when a
 * new state was set, and 0x4 for a full refresh. Setters and the LiveData callback set bits under
 * the lock and request a rebind. executeBindings swaps the mask for zero and applies only what the
 * bits ask for. The LiveData is registered again as local field 0 on each bind, so its later
 * changes come back through onFieldChange.
 */
package databinding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.brinobex.businessapp.R;

import app.charging.items.SelectableItemState;

/**
 * Binding of the included confirm-and-register button. The button shows the state's text and is
 * enabled while its isEnabled LiveData holds true.
 */
public class ConfirmRegisterButtonBindingImpl extends ConfirmRegisterButtonBinding {
    /**
     * Maps each view id to its slot in the bindings array: slot 0 is the root frame and slot 1 the
     * button.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The included root carries no layout tag, so it is found by its id like the button.
        sViewsWithIds.put(R.id.confirm_register_button, 0);
        sViewsWithIds.put(R.id.action, 1);
    }

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public ConfirmRegisterButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a two-slot array using the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ConfirmRegisterButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the state's isEnabled LiveData, id 0.
        super(bindingComponent, root, 1, (Button) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding in the root's dataBinding tag lets the library look the binding up
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // The first bind therefore applies both the text and the enabled state.
        invalidateAll();
    }

    @Override
    public void setConfirmRegisterViewModel(@Nullable SelectableItemState confirmRegisterViewModel) {
        this.confirmRegisterViewModel = confirmRegisterViewModel;
        synchronized (this) {
            // Sets only the 0x2 bit; the next bind re-reads both the text and the LiveData from
            // the new state.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already makes the next bind apply
            // everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a LiveData change that has not yet been
            // bound.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false, and the state is left unchanged.
        if (86 == variableId) {
            setConfirmRegisterViewModel((SelectableItemState) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. fieldId is not checked, so any change reported
        // for that field sets 0x1.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing the mask under the lock means a change that arrives during this
            // bind sets fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        SelectableItemState state = this.confirmRegisterViewModel;
        LiveData<Boolean> stateIsEnabled = null;
        boolean enabled = false;
        String text = null;
        // For example, a LiveData change (0x1) passes this test but not the 0x6 test below, so
        // only setEnabled runs. A new state (0x2) updates both the text and the enabled state.
        if ((dirtyFlags & 0x7L) != 0) {
            if (state != null) {
                stateIsEnabled = state.isEnabled;
                text = state.text;
            }
            // Registering again on each bind moves the observation to the current state's
            // LiveData, or drops it when the state is null.
            updateLiveDataRegistration(0, stateIsEnabled);
            // A null state or value counts as false, so the button stays disabled.
            enabled = safeUnbox(stateIsEnabled != null ? stateIsEnabled.getValue() : null);
            if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.action, text);
            }
            // Applied on every bind that passes the mask test, whether or not the value changed.
            this.action.setEnabled(enabled);
        }
    }
}
