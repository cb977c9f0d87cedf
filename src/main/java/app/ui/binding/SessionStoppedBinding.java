/*
 * Binds the session stopped layout. The constructor maps the root and the message text view into a
 * two-slot array, tags the root with this binding and marks everything dirty. The only variable,
 * status (id 86), can be set directly or through setVariable; it sets bit 1 and notifies
 * observers. executeBindings writes nothing to the views and only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.charging.items.BaseItemMarker;

/**
 * Binding of the session stopped card. Its status marker carries no values, so the card shows its
 * fixed message; the status is kept for the layout.
 */
public class SessionStoppedBinding extends ViewDataBinding {
    /**
     * Gives the message view slot 1 of the bindings array; slot 0 is the root layout, which is
     * found without an id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView message;

    @Nullable
    public BaseItemMarker status;

    /**
     * -1 sets every bit, so hasPendingBindings stays true until the constructor's invalidateAll
     * and the first executeBindings have run.
     */
    public long dirtyFlags = -1L;

    public SessionStoppedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SessionStoppedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.message = (TextView) bindings[1];
        this.rootLayout.setTag(null);
        // The dataBinding tag on the root is where the data binding library looks up an existing
        // binding for a view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setStatus(@Nullable BaseItemMarker status) {
        this.status = status;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (86 == variableId) {
            setStatus((BaseItemMarker) variable);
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
    }
}
