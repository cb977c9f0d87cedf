/*
 * Connects a list row to its data-binding class. The constructor binds the inflated row view once,
 * and each bind call passes a HeadLineItem to that binding as its view model. The nested factory
 * creates one holder per row view.
 */
package app.ui.holders;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.business.items.HeadLineItem;
import app.ui.binding.StateBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

public final class SimpleBindingHolder extends ItemViewHolder<HeadLineItem> {
    public final StateBinding binding;

    public SimpleBindingHolder(View androidView) {
        super(androidView);
        ViewDataBinding viewBinding = DataBindingUtil.bind(androidView);
        // A view without a binding fails here at construction rather than at the first bind; the
        // cast fails if the binding is another class.
        Objects.requireNonNull(viewBinding);
        binding = (StateBinding) viewBinding;
    }

    @Override
    public void bind(HeadLineItem model) {
        binding.setViewModel(model);
    }

    public static final class SimpleBindingHolderFactory implements ItemViewHolderFactory<HeadLineItem> {
        @Override
        public ItemViewHolder<HeadLineItem> createViewHolder(View androidView) {
            return new SimpleBindingHolder(androidView);
        }
    }
}
