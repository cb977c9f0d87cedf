/*
 * Abstract binding with no view fields of its own, only a SetupVehicleNameItem variable named
 * details that subclasses assign through setDetails.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.charging.items.SetupVehicleNameItem;

public abstract class DetailsBinding extends ViewDataBinding {

    public SetupVehicleNameItem details;

    public DetailsBinding(Object component, View root, int fieldCount) {
        super(component, root, fieldCount);


    }

    public abstract void setDetails(SetupVehicleNameItem model);
}
