/*
 * Binds a vehicle list row. mapBindings fills four slots: the root and two text views are tagged
 * in slots 0 to 2, and the vehicle image is found by id in slot 3. setItem stores a VehicleItem,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. On either bit, executeBindings
 * writes the item's name and edition into the two text views and attaches a shared
 * ItemClickListener to the root, which forwards row clicks to the item's clicks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brinobex.businessapp.R;

import kotlin.Unit;

import app.charging.items.VehicleItem;

public class VehicleBinding extends ItemImageBinding {

    public static final SparseIntArray viewIds;
    /**
     * Created on the first bind that has an item and reused afterwards; each bind points its item
     * at the current VehicleItem.
     */
    public ItemClickListener clickListener;
    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final TextView mboundView1;
    public final TextView mboundView2;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.vehicle_image_view, 3);
    }

    public VehicleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private VehicleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setItem((VehicleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void setItem(VehicleItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String businessAppEdition = null;
        String displayName = null;
        VehicleBinding.ItemClickListener itemOnClickImpl = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VehicleItem vehicleItem = this.item;

        if ((dirtyFlags & 3) != 0) {

            // With a null item the locals stay null, so the root's click listener is removed and
            // both texts are cleared, while clickListener keeps its last item.
            if (vehicleItem != null) {
                itemOnClickImpl = this.clickListener;
                if (itemOnClickImpl == null) {
                    itemOnClickImpl = new ItemClickListener();
                    this.clickListener = itemOnClickImpl;
                }
                // Reassigning item on the single listener lets a row rebound to another vehicle
                // report clicks for the new one without creating a new listener.
                itemOnClickImpl.item = vehicleItem;
                displayName = vehicleItem.name;
                businessAppEdition = vehicleItem.edition;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.rootLayout.setOnClickListener(itemOnClickImpl);
            TextViewBindingAdapter.setText(this.mboundView1, displayName);
            TextViewBindingAdapter.setText(this.mboundView2, businessAppEdition);
        }
    }


    public static class ItemClickListener implements View.OnClickListener {
        public VehicleItem item;

        @Override
        public void onClick(View arg0) {
            // Sends Unit.INSTANCE to the item's clicks. The listener is attached only while the
            // item is non-null, because executeBindings sets a null listener otherwise.
            this.item.clicks.accept(Unit.INSTANCE);
        }
    }
}
