/*
 * Binds a layout that has no data variables. The constructor locates its views through
 * mapBindings, hands the FrameLayout found by id to the base class and registers itself on the
 * root view. The dirty-flag methods only record or clear a pending full refresh, so
 * executeBindings never writes to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;

public class BannerBinding2 extends BaseFrameBinding {
    /**
     * Maps the banner_container view id to slot 1 of the array that mapBindings returns; slot 0
     * holds the root.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public final LinearLayout bannerContainer;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.banner_container, 1);
    }

    public BannerBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers slots 0 and 1. There are no included layouts, so the includes argument is
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private BannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.bannerContainer = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.bannerContainer.setTag(null);
        // Lets the binding be found again from its root view through the dataBinding tag.
        root.setTag(R.id.dataBinding, this);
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
            // Bit 2 is the only flag this binding sets, and hasPendingBindings stays true until
            // executeBindings resets it to 0.
            this.dirtyFlags = 2;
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
