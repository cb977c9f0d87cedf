/*
 * Binds a layout made of a root LinearLayout and one button, with no variables and no observed
 * fields. The public constructor maps the view tree into a two-slot array. The private one takes
 * slot 0 as the root and slot 1 as the button, tags the root with this binding and marks it dirty.
 * executeBindings then only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class AddVehicleBinding extends ButtonBinding2 {
    /**
     * Maps the button's view id to slot 1 of the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final LinearLayout container;

    public AddVehicleBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, VIEW_IDS));
    }

    private AddVehicleBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (Button) objArr[1]);
        // -1 sets every dirty bit until invalidateAll below narrows it to bit 1.
        this.dirtyFlags = -1;
        this.container = (LinearLayout) objArr[0];
        this.container.setTag((Object) null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.add_vehicle_select, 1);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
