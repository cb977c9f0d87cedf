/*
 * Shows a ConnectorsGroupItem, with its name in the price text and its connectors array spread
 * over a header row and three included connector-status rows. setViewModel, or setVariable with id
 * 43, stores the item and marks bit 1. executeBindings picks entries 0 to 3 from the array, fills
 * the icon, title and title colour from entry 0, and passes entries 1 to 3 to the included
 * bindings. It then runs those included bindings in the same pass. The lifecycle owner, full
 * invalidation and pending checks are forwarded to all three included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.view.impl.EstimatedPriceItemView;
import com.brinobex.presentation.view.impl.TariffPriceItemView;

import app.charging.items.ConnectorStatusViewModel;
import app.business.items.ConnectorsGroupItem;
import app.resources.drawable.DrawableSpec;
import app.ext.common.CommonExtensionsKt;

public class TariffPriceBinding extends BasePriceBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public final LinearLayout priceContainerFirst;
    public final LinearLayout priceContainerSecond;

    public final ImageView iconView;
    public final TextView priceView;
    public final TextView titleView;

    public final ViewModelBinding connectorStatusFirst;
    public final ViewModelBinding connectorStatusSecond;
    public final ViewModelBinding connectorStatusThird;

    static {
        // Thirteen slots: slot 1 holds three item_connector_status includes, bound at slots 5, 6
        // and 7, and slots 8 to 12 come from the id map and feed the base class.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(1, new String[]{"item_connector_status", "item_connector_status", "item_connector_status"},
                new int[]{5, 6, 7},
                new int[]{R.layout.item_connector_status, R.layout.item_connector_status,
                        R.layout.item_connector_status});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.max_power_header, 8);
        VIEW_IDS.put(R.id.third_tariff_container, 9);
        VIEW_IDS.put(R.id.second_tariff_container, 10);
        VIEW_IDS.put(R.id.first_tariff_container, 11);
        VIEW_IDS.put(R.id.estimated_price_container, 12);
    }

    public TariffPriceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private TariffPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base class arguments in order are estimated price (slot 12), first tariff (11), max
        // power header (8), second tariff (10) and third tariff (9); the slot numbers do not
        // follow the argument order.
        super(bindingComponent, root, 0, (EstimatedPriceItemView) bindings[12], (TariffPriceItemView) bindings[11],
                (TextView) bindings[8], (TariffPriceItemView) bindings[10], (TariffPriceItemView) bindings[9]);
        this.dirtyFlags = -1L;
        this.priceContainerFirst = (LinearLayout) bindings[0];
        this.priceContainerFirst.setTag(null);
        this.priceContainerSecond = (LinearLayout) bindings[1];
        this.priceContainerSecond.setTag(null);
        // Each include may not have produced a binding, so each is checked before it is registered
        // as contained.
        this.connectorStatusFirst = (ViewModelBinding) bindings[5];
        if (this.connectorStatusFirst != null)
            setContainedBinding(this.connectorStatusFirst);
        this.connectorStatusSecond = (ViewModelBinding) bindings[6];
        if (this.connectorStatusSecond != null)
            setContainedBinding(this.connectorStatusSecond);
        this.connectorStatusThird = (ViewModelBinding) bindings[7];
        if (this.connectorStatusThird != null)
            setContainedBinding(this.connectorStatusThird);
        // Slots 2 to 4 hold the icon, the price and the title, found by binding tag: icon at 2,
        // title at 3, price at 4.
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Each included row is asked in turn, and the first one with pending work ends the check.
        if (connectorStatusFirst.hasPendingBindings()) {
            return true;
        }
        if (connectorStatusSecond.hasPendingBindings()) {
            return true;
        }
        if (connectorStatusThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        connectorStatusFirst.setLifecycleOwner(lifecycleOwner);
        connectorStatusSecond.setLifecycleOwner(lifecycleOwner);
        connectorStatusThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setViewModel((ConnectorsGroupItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full-refresh flag and bit 1 marks a new item; executeBindings tests
            // mask 17, which covers both.
            this.dirtyFlags = 16;
        }
        // Also invalidates each included row, so all rows rebind together with this binding.
        connectorStatusFirst.invalidateAll();
        connectorStatusSecond.invalidateAll();
        connectorStatusThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ConnectorsGroupItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConnectorsGroupItem ConnectorsGroupItem = this.viewModel;
        String name = null;
        DrawableSpec icon = null;
        ConnectorStatusViewModel connectorStatusViewModelHeader = null;
        ConnectorStatusViewModel connectorStatusViewModelFirst = null;
        ConnectorStatusViewModel connectorStatusViewModelSecond = null;
        ConnectorStatusViewModel connectorStatusViewModelThird = null;
        ConnectorStatusViewModel[] statuses = null;
        // Mask 17 is 16 | 1. After construction the flags are 16, and 16 & 17 = 16, so a first
        // pass runs with no item; after setViewModel bit 1 is set, and 1 & 17 = 1.
        if ((dirtyFlags & 17) != 0) {
            if (ConnectorsGroupItem != null) {
                // With no item, statuses and name stay null, so the rows get null models and the
                // price text is cleared.
                statuses = ConnectorsGroupItem.connectors;
                name = ConnectorsGroupItem.name;
            }
            // entry 0 fills the header row, entries 1 to 3 the included connector rows
            if (statuses != null) {
                // getFromArray returns null for a null array or for an index past its end. For
                // example, with two connectors the header takes entry 0, the first row takes entry
                // 1, and the second and third rows get null.
                connectorStatusViewModelFirst = ViewDataBinding.getFromArray(statuses, 1);
                connectorStatusViewModelHeader = ViewDataBinding.getFromArray(statuses, 0);
                connectorStatusViewModelSecond = ViewDataBinding.getFromArray(statuses, 2);
                connectorStatusViewModelThird = ViewDataBinding.getFromArray(statuses, 3);
            }
            if (connectorStatusViewModelHeader != null) {
                // The header entry supplies both the icon and, further below, the title colour.
                icon = connectorStatusViewModelHeader.srcCompat;
            }
        }
        if ((dirtyFlags & 17) != 0) {
            this.connectorStatusFirst.setViewModel(connectorStatusViewModelFirst);
            this.connectorStatusSecond.setViewModel(connectorStatusViewModelSecond);
            this.connectorStatusThird.setViewModel(connectorStatusViewModelThird);
            // Called even when icon is null, so the icon follows the current header on every pass.
            CommonExtensionsKt.setImageFromDrawableSpec(this.iconView, icon);
            TextView textView = titleView;
            // With no header entry the title keeps its earlier text and colour; only the icon and
            // the price are reset.
            if (connectorStatusViewModelHeader != null) {
                textView.setText(connectorStatusViewModelHeader.name);
                textView.setTextColor(connectorStatusViewModelHeader.srcCompat.getColor());
            }
            TextViewBindingAdapter.setText(this.priceView, name);
        }
        // These calls sit outside the mask check, so each row flushes its own pending work on
        // every pass of this binding.
        executeBindingsOn(this.connectorStatusFirst);
        executeBindingsOn(this.connectorStatusSecond);
        executeBindingsOn(this.connectorStatusThird);
    }
}
