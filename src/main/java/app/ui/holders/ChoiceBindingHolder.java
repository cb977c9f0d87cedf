/*
 * Recycler view holder that shows a PowerFilterItem through a generated data binding. The
 * constructor attaches the binding to the inflated view once, and each bind hands the item to it.
 * The nested factory builds one holder per view.
 */
package app.ui.holders;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.SeekDataBinding;
import app.charging.items.PowerFilterItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

public final class ChoiceBindingHolder extends ItemViewHolder {

    public final SeekDataBinding binding;

    @Override
    public void bind(RecyclerItem recyclerItem) {
        // The cast throws ClassCastException if any other RecyclerItem type reaches this holder.
        binding.setSeekData((PowerFilterItem) recyclerItem);
    }

    public ChoiceBindingHolder(View androidView) {
        super(androidView);
        // The cast assumes the view's layout generates SeekDataBinding.
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(androidView);
        binding = (SeekDataBinding) viewDataBinding;
    }

    /**
     * Typed for PowerFilterItem, matching the cast in bind.
     */
    public static final class ChoiceBindingHolderFactory implements ItemViewHolderFactory<PowerFilterItem> {

        @Override
        public ItemViewHolder<PowerFilterItem> createViewHolder(View androidView) {
            return new ChoiceBindingHolder(androidView);
        }
    }
}
