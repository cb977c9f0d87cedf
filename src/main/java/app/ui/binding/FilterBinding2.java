/*
 * Binds a filter screen's toolbar, content container, filter list, progress bar and an apply
 * button, with no variables. The constructor maps six slots, passes them to ListScreenBinding3,
 * clears the tags on the button and the footer layout, and calls invalidateAll. The bit set by
 * invalidateAll is the only thing executeBindings acts on: it sets the button's text and color
 * states.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.content.res.AppCompatResources;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.PrimaryButtonView;

public class FilterBinding2 extends ListScreenBinding3  {

    public long dirtyFlags = -1;

    public FilterBinding2(DataBindingComponent component, View root) {
        // Slots 0 and 1 come from layout tags. Slots 2 to 5 come from the ids in sparseIntArray:
        // the app bar, the content container, the filter list and the progress bar.
        this(component, root, mapBindings(component, root, 6, null, sparseIntArray));
    }

    private FilterBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
            (Toolbar)bindings[2],
            (PrimaryButtonView)bindings[1],
            (LinearLayout)bindings[3],
            (LinearLayout)bindings[0],
            (ProgressBar)bindings[5],
            (RecyclerView)bindings[4]);
        this.primaryButton.setTag(null);
        this.footerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 1) != 0) {

            // Runs on the first pass after construction and again after each invalidateAll,
            // because nothing else sets bit 1.
            this.primaryButton.setTextButton(primaryButton.getResources().getString(R.string.filter_apply));
            this.primaryButton.setColorStateList(AppCompatResources.getColorStateList(primaryButton.getContext(), R.color.color_states_button_secondary));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to bind, so any id is reported as taken and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    public static final SparseIntArray sparseIntArray;

    static {
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.app_bar, 2);
        sparseIntArray.put(R.id.filter_content_container, 3);
        sparseIntArray.put(R.id.filters, 4);
        sparseIntArray.put(R.id.filter_progress, 5);
    }
}
