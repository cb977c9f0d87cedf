/*
 * Base binding for a layout whose only view is an AddDataView, with one bindable AddVehicleItem;
 * AddDataBindingImpl implements setData to register the item, store it in data and schedule a
 * rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.AddVehicleItem;
import com.brinobex.ui_components.views.AddDataView;

public abstract class AddDataBinding extends ViewDataBinding {
    @NonNull
    public final AddDataView addDataView;
    @Bindable
    public AddVehicleItem data;

    public AddDataBinding(Object _bindingComponent, View _root, int _localFieldCount, AddDataView addDataView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDataView = addDataView;
    }

    public abstract void setData(@Nullable AddVehicleItem data);

}
