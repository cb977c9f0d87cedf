/*
 * Keeps references to seven id-mapped views, two images and five texts, under a ConstraintLayout
 * root, with no binding expressions. Each pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class SessionItemBinding extends FourTextBinding {

    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout root;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView10, 1);
        sViewsWithIds.put(R.id.txt_time, 2);
        sViewsWithIds.put(R.id.imageView11, 3);
        sViewsWithIds.put(R.id.txt_power, 4);
        sViewsWithIds.put(R.id.txt_start_time, 5);
        sViewsWithIds.put(R.id.txt_access_via, 6);
        sViewsWithIds.put(R.id.txt_session_type, 7);
    }

    public SessionItemBinding(DataBindingComponent component, View view) {
        // Eight slots: the root at 0 and the ids above at 1 to 7.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private SessionItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Superclass order differs from slot order; for example, the third argument is slot 6,
        // txt_access_via.
        super(component, view, 0,
            (ImageView) bindings[1],
            (ImageView) bindings[3],
            (TextView) bindings[6],
            (TextView) bindings[4],
            (TextView) bindings[7],
            (TextView) bindings[5],
            (TextView) bindings[2]);
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 makes hasPendingBindings true until the first pass runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
