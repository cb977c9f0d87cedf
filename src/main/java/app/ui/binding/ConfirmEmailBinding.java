/*
 * Holds a scrolling confirmation layout with a message text and a hint text that have ids but no
 * binding expressions. The ScrollView is the root at slot 0, and the two texts come from
 * sViewsWithIds at slots 1 and 2. setState only stores its value and executeBindings just clears
 * the dirty bits, so rebinding never changes any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.business.details.ViewModelMarker;
import com.brinobex.businessapp.R;

public class ConfirmEmailBinding extends ScrollBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_email_message, 1);
        sViewsWithIds.put(R.id.hintTextView, 2);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2, which the
     * first executeBindings clears, after which hasPendingBindings reports false.
     */
    public long dirtyFlags = -1;

    public ConfirmEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ConfirmEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ScrollView) bindings[0]
                , (TextView) bindings[2]
        );
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(@Nullable ViewModelMarker State) {
        // No expression reads state, so no dirty bit, notification or rebind follows the
        // assignment.
        this.state = State;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since no setter here is tied to a variable id.
        return false;
    }
}
