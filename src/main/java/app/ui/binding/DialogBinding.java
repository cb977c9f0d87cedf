/*
 * Binds a dialog layout whose title and two buttons carry no expressions, so nothing is ever
 * written to the views. The three views are located through the id map and passed to the
 * superclass, and the root layout is kept as container. With no variables, invalidateAll sets only
 * bit 1, and executeBindings just clears the flags, which lets hasPendingBindings report false
 * afterwards.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import androidx.databinding.DataBindingComponent;

public class DialogBinding extends DualButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title id comes from the material library's R class while the button ids come from
        // the app's R; each maps to its slot in the bindings array.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.brinobex.businessapp.R.id.positive_button, 2);
        sViewsWithIds.put(com.brinobex.businessapp.R.id.negative_button, 3);
    }
    // views
    public final RelativeLayout container;
    // variables
    public long dirtyFlags = -1;
    public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in descending order: slot 3 (negative_button), then slot 2
        // (positive_button), then slot 1 (title).
        super(bindingComponent, root, 0
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[2]
        , (TextView) bindings[1]
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(com.brinobex.businessapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
        return false;
    }
}
