/*
 * Abstract base for a price binding. It holds one estimated price view and three tariff price
 * views from a subclass, plus a ConnectorsGroupItem field; subclasses must implement setViewModel
 * taking that item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.business.items.ConnectorsGroupItem;
import com.brinobex.presentation.view.impl.EstimatedPriceItemView;
import com.brinobex.presentation.view.impl.TariffPriceItemView;

public abstract class BasePriceBinding extends ViewDataBinding {

    public final EstimatedPriceItemView estimatedPriceView;
    public final TariffPriceItemView tariffPriceView;
    public final TariffPriceItemView tariffPriceView2;
    public final TariffPriceItemView tariffPriceView3;
    /**
     * Not assigned anywhere in this class, so it stays null until a subclass stores a value.
     */
    public ConnectorsGroupItem viewModel;

    public BasePriceBinding(Object component, View view, int layoutRes,
        EstimatedPriceItemView estimatedPriceView,
        TariffPriceItemView tariffPriceView,
        TextView textEmpty,
        TariffPriceItemView tariffPriceView2,
        TariffPriceItemView tariffPriceView3) {
        super(component, view, layoutRes);
        this.estimatedPriceView = estimatedPriceView;
        this.tariffPriceView = tariffPriceView;
        this.tariffPriceView2 = tariffPriceView2;
        this.tariffPriceView3 = tariffPriceView3;
    }

    public abstract void setViewModel(ConnectorsGroupItem tariff);

}
