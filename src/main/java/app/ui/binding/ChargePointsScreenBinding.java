/*
 * Binds a screen with a linear layout root, two included child bindings (a logo panel and a
 * no-charge-points panel) and a list layout found by id. Both children are linked as contained
 * bindings and observed as local fields. Lifecycle owner, invalidation, pending checks and binding
 * execution are forwarded to each of them in turn. The own flags only record changes: 0x1 for the
 * no-charge-points child, 0x2 for the logo panel and 0x10 for a full invalidation. executeBindings
 * clears these flags and runs both children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.ListLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ChargePointsScreenBinding extends ListPanelBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 includes two layouts: view_current_cobrand_logo becomes slot 1 and
        // view_no_charge_points slot 2. The list with id list_view is slot 3.
        INCLUDES.setIncludes(0, new String[]{"view_current_cobrand_logo", "view_no_charge_points"}, new int[]{1, 2}, new int[]{R.layout.view_current_cobrand_logo, R.layout.view_no_charge_points});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.list_view, 3);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public ChargePointsScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    // The views are mapped once and then handed to the superclass.
    private ChargePointsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives one observed field per included child.
        super(bindingComponent, root, 2
                , (app.ui.binding.FlagsBinding) bindings[1]
                , (app.ui.binding.TextBindingBase) bindings[2]
                , (ListLayout) bindings[3]);
        ViewDataBinding logoPanel2 = this.logoPanel;
        if (logoPanel2 != null) {
            setContainedBinding(logoPanel2);
        }
        ViewDataBinding noChargePoints2 = this.noChargePoints;
        if (noChargePoints2 != null) {
            setContainedBinding(noChargePoints2);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Both children get the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.logoPanel.setLifecycleOwner(lifecycleOwner);
        this.noChargePoints.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The logo panel is bound before the no-charge-points panel.
        executeBindingsOn(logoPanel);
        executeBindingsOn(noChargePoints);
    }

    /**
     * Pending if this binding or either child still has dirty flags; the checks stop at the first
     * hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.logoPanel.hasPendingBindings()) {
            return true;
        }
        if (this.noChargePoints.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Both children are invalidated along with this binding, so a full rebind refreshes every
     * included view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        logoPanel.invalidateAll();
        noChargePoints.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the no-charge-points child and field 1 the logo panel, the reverse of
        // their slot order in INCLUDES.
        switch (localFieldId) {
            case 0 :
                return onChangeNoChargePoints((app.ui.binding.TextBindingBase) object, fieldId);
            case 1 :
                return onChangeLogoPanel((app.ui.binding.FlagsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoChargePoints(app.ui.binding.TextBindingBase noChargePointsBinding, int fieldId) {
        // Field id 0 stands for a change of the whole object.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the other child, but it records bit 0x2.
     */
    private boolean onChangeLogoPanel(app.ui.binding.FlagsBinding logoPanelBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
