/*
 * Binds a footer button to a FooterSetupVehicleItem so that a tap emits Unit on the item's clicks
 * consumer. setItem and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * then reads and clears those bits under the lock. When bit 1 or bit 2 is set, it attaches the
 * cached ClickListener, pointed at the current item. One ClickListener instance is kept per
 * binding and reused across items.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.charging.items.FooterSetupVehicleItem;

import com.brinobex.businessapp.R;

import java.util.Objects;

import kotlin.Unit;
import androidx.databinding.DataBindingComponent;

public class ActionButtonBinding2 extends BaseActionButtonBinding  {

    public long dirtyFlags = -1;
    public final LinearLayout root;
    public ClickListener clickListener;

    public ActionButtonBinding2(DataBindingComponent component, View root) {
        // No include table or id map is passed, so mapBindings fills its two slots from the
        // layout's binding tags alone: slot 0 is the root LinearLayout and slot 1 is the button.
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private ActionButtonBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[1]);
        this.actionButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting value with bit 2, so the first pass attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void setItem(FooterSetupVehicleItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        FooterSetupVehicleItem item;
        ClickListener clickListener = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        item = this.item;

        // Bit 1 comes from setItem and bit 2 from invalidateAll, so masking with 3 runs the body
        // on either.
        long flags = dirtyFlags & 3;
        if (flags != 0) {
            if (item != null) {
                // Reuse the cached listener and point it at the current item
                clickListener = this.clickListener;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    this.clickListener = clickListener;
                }
                clickListener.item = item;
            }
        }
        if (flags != 0) {
            // When item is null, clickListener stays null here, so the button's click listener is
            // cleared rather than left pointing at an older item.
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    public static class ClickListener implements android.view.View.OnClickListener {
        public FooterSetupVehicleItem item;

        @Override
        public void onClick(android.view.View view) {
            FooterSetupVehicleItem item = this.item;
            Objects.requireNonNull(item);
            item.clicks.accept(Unit.INSTANCE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (86 == variableId) {
            setItem((FooterSetupVehicleItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
