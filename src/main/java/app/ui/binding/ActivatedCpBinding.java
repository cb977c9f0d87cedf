/*
 * Binds a layout holding a primary and a secondary button, an image and two text views, and fills
 * the two button titles from string resources. The constructor finds the views once through
 * mapBindings, hands them to the superclass, and then schedules the first pass with invalidateAll.
 * In this class only invalidateAll sets a dirty bit, so executeBindings writes the titles on that
 * first pass and again after each later invalidateAll. No variable or observable feeds this
 * layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import support.outline.OutlineSupport;
import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;

public class ActivatedCpBinding extends ButtonPairBaseBinding {

    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array: the image at 3
     * and the two text views at 4 and 5. The tagged layout sits at 0 and the buttons at 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView6, 3);
        sViewsWithIds.put(R.id.txt_model_detect, 4);
        sViewsWithIds.put(R.id.txt_model, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivatedCpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private ActivatedCpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.brinobex.ui_components.views.HcPrimaryButtonView) bindings[1]
                , (com.brinobex.ui_components.views.HcSecondaryButtonView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with the binding lets it be retrieved later from the root view alone.
        root.setTag(R.id.dataBinding, this);
        // The all-ones start value of mDirtyFlags is set by its initializer before this body runs;
        // this call replaces it with bit 0x2 and requests the first executeBindings pass.
        invalidateAll();
    }
    private static Object[] bindings(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable app.galrizo.viewmodel.ChargePointAuthViewModel Item) {
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll here, so the titles are rewritten only after an
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            OutlineSupport.setTitleFromRes(this.primaryButton, R.string.hc_cp_activated_connect_to_your_cp);
            com.brinobex.ui_components.views.HcSecondaryButtonView secondaryButton = this.secondaryButton;
            secondaryButton.setTitle(secondaryButton.getResources().getString(R.string.hc_cp_activated_do_it_later));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
