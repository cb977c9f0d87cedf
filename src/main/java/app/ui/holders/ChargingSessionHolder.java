/*
 * Holds a data-bound label row for DisclaimerItem. The constructor binds the view once, and bind
 * only pushes each item into that binding. The nested factory builds these holders from an already
 * inflated view.
 */
package app.ui.holders;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import app.business.items.DisclaimerItem;
import app.ui.binding.LabelBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

public class ChargingSessionHolder extends ItemViewHolder<DisclaimerItem> {

    public final LabelBinding binding;

    public ChargingSessionHolder(View v) {
        super(v);
        // DataBindingUtil.bind needs a view inflated from a data-binding layout, and the cast
        // requires that layout's binding to be LabelBinding.
        binding = (LabelBinding) DataBindingUtil.bind(v);
    }

    @Override
    public void bind(DisclaimerItem item) {
        binding.setLabel(item);
    }

    public static class ChargingSessionHolderFactory
            implements ItemViewHolderFactory<DisclaimerItem> {

        @Override
        public ItemViewHolder<DisclaimerItem> createViewHolder(View view) {
            return new ChargingSessionHolder(view);
        }
    }
}
