/*
 * Binds a linear layout with a single reset button, setting its text from the reset_filters string
 * and clearing its click listener. It observes one local field, an ObservableBoolean, whose
 * whole-object change sets bit 0x1; invalidateAll sets 0x4. executeBindings snapshots and clears
 * the flags. Within the 0x7 mask it drops the field registration and sets the text; within the 0x6
 * mask it resets the listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinobex.businessapp.R;

public class ResetFiltersBinding extends BaseBinding2 {
    public final LinearLayout rootLayout;
    public final Button resetButton;
    public long dirtyFlags = -1;

    public ResetFiltersBinding(DataBindingComponent bindingComponent, View root) {
        // Here the superclass is built before the views are mapped; the local field count of 1
        // covers the ObservableBoolean.
        super(bindingComponent, root, 1
               );
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resetButton = (Button) bindings[1];
        this.resetButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String presenterItemBuilderResourcesResetFilters = null;
        if ((dirtyFlags & 0x7L) != 0) {

                // Clears the registration of local field 0.
                updateRegistration(0, (ObservableBoolean) null);
                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= 0x8L;
                }


                    // read resetButton.getResources().getString(R.string.reset_filters)
                    presenterItemBuilderResourcesResetFilters = resetButton.getResources().getString(R.string.reset_filters);

                long itemsFlags = dirtyFlags & 0x6L;
                int itemsFlagsSign = itemsFlags < 0L ? -1 : itemsFlags == 0L ? 0 : 1;
        }
        // Example: flags 0x1 alone give 0x1 & 0x6 = 0, so only the text is set; flags 0x4 set both
        // the listener and the text.
        if ((dirtyFlags & 0x6L) != 0) {

            this.resetButton.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.resetButton, presenterItemBuilderResourcesResetFilters);
        }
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

    /**
     * Returns true for any variable id and value; nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterItems((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Any other field id is ignored and returns false, so no rebind is requested.
     */
    private boolean onChangePresenterItems(ObservableBoolean presenterItems, int fieldId) {
        // Field id 0 stands for a change of the whole object.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
