/*
 * Abstract binding base for a list item with a recycler view, a ChargeFeedbackViewModel and a
 * title string, whose setters subclasses must supply.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.business.details.ChargeFeedbackViewModel;

public abstract class ChargePointItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public ChargeFeedbackViewModel viewModel;
    public String title;

    /**
     * Only the recycler view is passed in; the view model and title fields start as null.
     */
    public ChargePointItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ChargeFeedbackViewModel viewModel);
    public abstract void setTitle(String title);
}
