/*
 * Concrete binding for the settings screen. The constructor finds the toolbar, the list and the
 * progress bar by id, tags the root with this binding and invalidates once. No variables are
 * bound, so the dirty mask only marks the empty first pass: invalidateAll sets 1, executeBindings
 * clears it, and hasPendingBindings reports whether that pass is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.businessapp.R;

public class SettingsScreenBinding extends SettingsLayoutBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.app_bar, 1);
        viewIndexMap.put(R.id.settings_list, 2);
        viewIndexMap.put(R.id.filter_progress, 3);
    }

    public long dirtyFlags = -1;

    public SettingsScreenBinding(DataBindingComponent component, View root) {
        // Four slots: 0 root LinearLayout, 1 toolbar, 2 list, 3 progress bar.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIndexMap));
    }

    private SettingsScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Toolbar) bindings[1], (ProgressBar) bindings[3], (LinearLayout) bindings[0],
                (RecyclerView) bindings[2]);
        // Clears the layout tag on the root layout field; the binding itself is stored under the
        // separate data-binding key on the root parameter.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object objectToObserve, int fieldId) {
        return false;
    }
}
