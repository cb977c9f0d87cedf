/*
 * Binds the order accepted screen's message to the value of the notifier's query LiveData. The
 * setters and the LiveData callback only set bits in dirtyFlags: 0x1 for a new query value, 0x2
 * for a new notifier, 0x4 for a new fragment and 0x8 for a full rebind. executeBindings reads and
 * clears these bits in one pass. That pass moves the registration of local field 0 to the current
 * query and writes its value, so the text follows whichever notifier was set last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.brinobex.businessapp.R;

import app.charging.items.LiveStringHolder;

/**
 * Binding of the order accepted screen: the message shows the notifier's query and follows it
 * while the binding has a lifecycle owner.
 */
public class DoneButtonBindingImpl extends DoneButtonBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.done_button, 1);
        sViewsWithIds.put(R.id.message, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public DoneButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DoneButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the notifier's query LiveData, id 0.
        super(bindingComponent, root, 1, (Button) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 86 and 33 route to the two setters; any other id returns false, so the caller knows
        // the id was not consumed.
        if (86 == variableId) {
            setNotifier((LiveStringHolder) variable);
        } else if (33 == variableId) {
            setFragment((Fragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setNotifier(@Nullable LiveStringHolder notifier) {
        this.notifier = notifier;
        synchronized (this) {
            // Raising 0x2 makes executeBindings pick up the new notifier's query and register on
            // it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void setFragment(@Nullable Fragment fragment) {
        // The fragment is held for the layout but bound to no view.
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // There is no requestRebind here, and 0x4 alone is masked out in executeBindings, so
        // nothing on screen changes.
        notifyPropertyChanged(33);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // The query LiveData changed its value.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding to schedule a rebind, and that rebind sees 0x1.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveStringHolder notifier = this.notifier;
        LiveData<String> notifierQuery = null;
        String notifierQueryValue = null;
        // 0xb: the query's value (0x1), a new notifier (0x2) or a full rebind (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
            if (notifier != null) {
                notifierQuery = notifier.query;
            }
            // Moves the observation on local field 0 to the current query; with a null notifier it
            // passes null, which drops any earlier observation.
            updateLiveDataRegistration(0, notifierQuery);
            if (notifierQuery != null) {
                notifierQueryValue = notifierQuery.getValue();
            }
            // With no notifier, or no value yet, the message is set to null.
            TextViewBindingAdapter.setText(this.message, notifierQueryValue);
        }
    }
}
