/*
 * Binds an IssueTypeItem to a single TextImageRightButton. setAction, or a change notified by the
 * item, sets bit 0x1, and invalidateAll sets 0x2. Each call to requestRebind schedules
 * executeBindings, which copies and clears the flags under the lock. If either bit is set, it
 * hands the button the item's rightButtonModel and the item itself. The flags are shared between
 * the setters and the binding pass, so every access to them is synchronized.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.IssueTypeItem;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.TextImageRightButton;

import androidx.databinding.DataBindingComponent;

public class ActionBindingImpl extends ActionBinding {
    /**
     * Bit set of work waiting for executeBindings: 0x1 for the item, 0x2 for a full refresh.
     */
    public long dirtyFlags = -1L;
    // views
    public final TextImageRightButton button;

    public ActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1
                );
        // One slot, no includes and no id map, so slot 0 is the root view, which is the button
        // itself.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.button = (TextImageRightButton) bindings[0];
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setAction(@Nullable IssueTypeItem action) {
        // Watches the new item under local field 0 so its change notifications reach
        // onFieldChange; passing another item moves the watch to it.
        updateRegistration(0, action);
        this.action = action;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAction((IssueTypeItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAction(IssueTypeItem action, int fieldId) {
        // Field id 0 is the library's id for a change to the whole object, so any such change
        // marks the item bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that lands during this pass sets
            // fresh bits and asks for another pass, instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IssueTypeItem action = this.action;
        TextImageRightButton.TextImageRight actionRightButtonModel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, the button gets null for both the model and the required
                // action.
                if (action != null) {
                    // read action.rightButtonModel
                    actionRightButtonModel = action.rightButtonModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setTextImageRight(actionRightButtonModel);
            this.button.setActionRequired(action);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (86 == variableId) {
            setAction((IssueTypeItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
