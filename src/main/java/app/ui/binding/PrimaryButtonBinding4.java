/*
 * Binds a LinearLayout holding a primary button and two image views, and sets the button's text
 * from a string resource on a full refresh. Nothing observable is bound: setViewModel is empty and
 * onFieldChange ignores every change, so only invalidateAll dirties the binding. Its flag 2 lets
 * executeBindings apply the resource through SetStringResource.applystring_res.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ble.connectcp.BleConnectCpFlowViewModel;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

public class PrimaryButtonBinding4 extends HcButtonBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static  {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.imageView7, 2);
        VIEWS_WITH_IDS.put(R.id.imageView8, 3);
    }

    public PrimaryButtonBinding4(DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, the button at 1, and the two images at 2 and 3 from
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private PrimaryButtonBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HcPrimaryButtonView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        this.mDirtyFlags = -1;
        // Clears the binding tag once the view is found, as is also done for the root.
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(BleConnectCpFlowViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Bit 2 is set only by invalidateAll, so the text is applied once per full refresh.
        if((2 & dirtyFlags) != 0) {
            SetStringResource.applystring_res(this.button, R.string.hc_cp_activated_connect_to_your_cp);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized(this) {
            if(this.mDirtyFlags == 0) {
            }
            else {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // None of the setters of this binding reports a variable id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Nothing in this class sets bit 1, so 2 is the only flag executeBindings tests.
            this.mDirtyFlags = 2;
        }

        super.requestRebind();
    }
}
