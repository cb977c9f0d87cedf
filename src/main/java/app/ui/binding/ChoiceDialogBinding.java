/*
 * Holds direct references to a title view and three buttons without any binding expressions. No
 * variables are accepted, nothing is observed, and each binding pass only clears the dirty flag.
 * The superclass receives the views, and this class adds only the root reference.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import androidx.databinding.DataBindingComponent;

public class ChoiceDialogBinding extends ThreeButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout root;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title id comes from the Material library's resources, imported here as R, while the
        // three button ids come from the app's own R.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.brinobex.businessapp.R.id.positive_button, 2);
        sViewsWithIds.put(com.brinobex.businessapp.R.id.negative_button, 3);
        sViewsWithIds.put(com.brinobex.businessapp.R.id.suggestion_button, 4);
    }

    public ChoiceDialogBinding(DataBindingComponent component, View view) {
        // Five slots: 0 for the root and 1 to 4 for the id-mapped views, with no includes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private ChoiceDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero local observable slots, since nothing is observed. The arguments follow the
        // superclass's parameter order, not slot order.
        super(component, view, 0,
            (AppCompatButton) bindings[3],
            (AppCompatButton) bindings[2],
            (AppCompatButton) bindings[4],
            (TextView) bindings[1]);
        root = (RelativeLayout) bindings[0];
        root.setTag(null);
        view.setTag(com.brinobex.businessapp.R.id.dataBinding, this);
        // Sets 0x1 so hasPendingBindings stays true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag is all a pass does.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set.
        return false;
    }
}
