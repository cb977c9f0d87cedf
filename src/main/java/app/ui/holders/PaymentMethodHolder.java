/*
 * Row holder for the add-vehicle item. The factory creates one holder per row view, and the
 * constructor takes the data binding already attached to that view. Each bind call hands the next
 * item to that binding, so a recycled holder shows whatever item was bound last.
 */
package app.ui.holders;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.charging.items.AddVehicleItem;
import app.ui.binding.AddDataBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

/**
 * Data-binding holder of the add-vehicle row: hands the AddVehicleItem to the layout's AddDataView,
 * which then reports its actions to the item.
 */
public final class PaymentMethodHolder extends ItemViewHolder<AddVehicleItem> {
    public final AddDataBinding binding;

    public PaymentMethodHolder(View androidView) {
        super(androidView);
        ViewDataBinding viewBinding = DataBindingUtil.bind(androidView);
        // Fails right away when the view has no binding.
        Objects.requireNonNull(viewBinding);
        // The cast throws ClassCastException if the view's layout is bound to a class other than
        // AddDataBinding.
        binding = (AddDataBinding) viewBinding;
    }

    @Override
    public void bind(AddVehicleItem model) {
        binding.setData(model);
    }

    /**
     * Stateless factory, so one instance can create any number of holders.
     */
    public static final class Factory implements ItemViewHolderFactory<AddVehicleItem> {
        @Override
        public ItemViewHolder<AddVehicleItem> createViewHolder(View androidView) {
            return new PaymentMethodHolder(androidView);
        }
    }
}
