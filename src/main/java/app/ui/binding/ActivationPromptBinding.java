/*
 * Binds a two-button prompt in a linear layout, filling the secondary and primary button titles
 * from string resources. It has no variables. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then reads both strings and sets
 * both titles only when that bit was set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.brinobex.ui_components.views.HcSecondaryButtonView;
import androidx.databinding.DataBindingComponent;

public class ActivationPromptBinding extends ButtonPairBinding {
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public ActivationPromptBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the linear layout root, 1 for the primary button and 2 for the
        // secondary button. All are found by binding tag, since no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped once and then handed to the superclass.
    private ActivationPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HcSecondaryButtonView) bindings[2]
                , (HcPrimaryButtonView) bindings[1]);
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        java.lang.String viewsSecondaryButtonPresenterViewModelSecondayCaption = null;
        java.lang.String presenterItemBuilderResourcesRetry1 = null;
        // Each string is looked up through its own button's resources; with flags 0 both stay null
        // and nothing is applied.
        if ((dirtyFlags & 0x1L) != 0) {
                viewsSecondaryButtonPresenterViewModelSecondayCaption = secondaryButton.getResources().getString(R.string.hc_cp_activated_do_it_later);
                presenterItemBuilderResourcesRetry1 = primaryButton.getResources().getString(R.string.hc_retry);
        }
        // The same bit gates applying the titles, so a title is only set after its string has been
        // read.
        if ((dirtyFlags & 0x1L) != 0) {

            this.secondaryButton.setTitle(viewsSecondaryButtonPresenterViewModelSecondayCaption);
            this.primaryButton.setTitle(presenterItemBuilderResourcesRetry1);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit the binding uses, so any invalidation redoes both titles.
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
        return false;
    }
}
