/*
 * List view holder that binds its item view through the data binding library. On each bind it
 * passes the SubHeadLineItem to the ValueBaseBinding's value setter, and the nested factory
 * creates one holder per inflated view.
 */
package app.ui.holders;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import app.business.items.SubHeadLineItem;
import app.ui.binding.ValueBaseBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

/**
 * Sub-heading row of a list: passes each SubHeadLineItem to the layout's value variable.
 */
public final class ChargeCardHolder extends ItemViewHolder<SubHeadLineItem> {
    public final ValueBaseBinding binding;

    public ChargeCardHolder(View androidView) {
        super(androidView);
        // The cast fails unless the view's layout generates a ValueBaseBinding.
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(androidView);
        binding = (ValueBaseBinding) viewDataBinding;
    }

    @Override
    public void bind(SubHeadLineItem item) {
        binding.setValue(item);
    }

    public static final class ChargeCardHolderFactory implements ItemViewHolderFactory<SubHeadLineItem> {

        @Override
        public ItemViewHolder<SubHeadLineItem> createViewHolder(View androidView) {
            // Each call builds a new holder, and so a new binding, for that view.
            return new ChargeCardHolder(androidView);
        }
    }
}
