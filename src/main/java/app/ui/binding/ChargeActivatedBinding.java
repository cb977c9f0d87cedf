/*
 * Binds a two-button action layout whose button titles are fixed string resources. The constructor
 * maps three slots (the root LinearLayout and the primary and secondary buttons), tags the root
 * with this binding and calls invalidateAll, which sets bit 0x2 and requests a rebind.
 * executeBindings copies and clears dirtyFlags under the lock and, while bit 0x2 is set, writes
 * the charge-now and do-it-later titles.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.brinobex.ui_components.views.HcSecondaryButtonView;

import support.outline.OutlineSupport;
import app.ble.connectcp.BleConnectCpFlowViewModel;

public class ChargeActivatedBinding extends PrimaryActionBinding {


    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public ChargeActivatedBinding(final DataBindingComponent bindingComponent, final View root) {
        // Null view ids are passed because all three views carry binding tags: slot 0 is the root
        // and slots 1 and 2 are the buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ChargeActivatedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HcPrimaryButtonView) bindings[1]
                , (HcSecondaryButtonView) bindings[2]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setState(BleConnectCpFlowViewModel State) {
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            OutlineSupport.setTitleFromRes(this.primaryButton, R.string.hc_cp_charge_now);
            HcSecondaryButtonView view = this.secondaryButton;
            view.setTitle(view.getResources().getString(R.string.hc_cp_activated_do_it_later));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
