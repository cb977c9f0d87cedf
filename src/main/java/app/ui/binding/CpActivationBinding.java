/*
 * Binds an activation layout that has no variables. The only view work is setting the action
 * button's title from a string resource after construction or after invalidateAll. The image view
 * and the two text views are only mapped and handed to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import androidx.databinding.DataBindingComponent;
import support.outline.OutlineSupport;

public class CpActivationBinding extends PrimaryButtonBindingBase {

    /**
     * Gives the three views that have ids slots 2 to 4 in the array that mapBindings fills; slot 0
     * is the container and slot 1 the button.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imageView5, 2);
        viewIdMap.put(R.id.textView13, 3);
        viewIdMap.put(R.id.textView14, 4);
    }

    // status bit arrays
    public long dirtyFlags = -1L;

    public CpActivationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private CpActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HcPrimaryButtonView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4]);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the title is written on the first bind and on
        // each later full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            OutlineSupport.setTitleFromRes(this.actionButton, R.string.hc_activate_your_cp_button_title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }
}
