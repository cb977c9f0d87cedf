/*
 * Abstract holder of the views and the model variable of a layout with a list and a button.
 * Subclasses pass in the already mapped button and recycler view through the constructor and
 * implement setModel to store the view model and refresh the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.business.details.ChargeFeedbackViewModel;

import com.brinobex.ui_components.views.PrimaryButtonView;

/**
 * Base for a screen with a list and a primary button below it, bound to the charge point feedback
 * view model.
 */
public abstract class PrimaryButtonListBinding extends ViewDataBinding {
    public final PrimaryButtonView primaryButton;
    public final RecyclerView listView;
    public ChargeFeedbackViewModel model;

    public PrimaryButtonListBinding(Object bindingComponent, View root, int localFieldCount,
            PrimaryButtonView primaryButton, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.listView = listView;
    }

    public abstract void setModel(ChargeFeedbackViewModel model);
}
