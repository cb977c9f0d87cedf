/*
 * Abstract data binding base for a MissingVehicleResultItem row that keeps its title TextView;
 * subclasses implement setItem to store the item and update the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charging.items.MissingVehicleResultItem;

public abstract class ItemTextBinding extends ViewDataBinding {

    public final TextView title;

    public MissingVehicleResultItem item;

    public ItemTextBinding(Object component, View view, int localFieldId, TextView title, TextView text) {
        super(component, view, localFieldId);
        this.title = title;
    }

    public abstract void setItem(MissingVehicleResultItem item);
}
