/*
 * Connects a list row to its data-binding class. The constructor binds the inflated row view once,
 * and each bind call passes a TwoStateToolTipItem to that binding as its view model. The nested
 * factory creates one holder per row view.
 */
package app.ui.holders;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.charging.items.TwoStateToolTipItem;
import app.ui.binding.StatusBinding3;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

public final class BindingItemHolder extends ItemViewHolder<TwoStateToolTipItem> {
    public final StatusBinding3 binding;

    public BindingItemHolder(View androidView) {
        super(androidView);
        ViewDataBinding viewBinding = DataBindingUtil.bind(androidView);
        // A view without a binding fails here at construction rather than at the first bind; the
        // cast fails if the binding is another class.
        Objects.requireNonNull(viewBinding);
        binding = (StatusBinding3) viewBinding;
    }

    @Override
    public void bind(TwoStateToolTipItem model) {
        binding.setViewModel(model);
    }

    public static final class FactoryImpl implements ItemViewHolderFactory<TwoStateToolTipItem> {
        @Override
        public ItemViewHolder<TwoStateToolTipItem> createViewHolder(View androidView) {
            return new BindingItemHolder(androidView);
        }
    }
}
