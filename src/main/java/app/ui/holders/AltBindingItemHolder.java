/*
 * Connects a list row to its data-binding class. The constructor binds the already inflated row
 * view once, and each bind call only passes a ResetFilterVm to that binding as its view model, so
 * the layout's binding expressions update the views. The nested factory creates one holder per row
 * view.
 */
package app.ui.holders;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.charging.items.ResetFilterVm;
import app.ui.binding.ActivationBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

public final class AltBindingItemHolder extends ItemViewHolder<ResetFilterVm> {
    public final ActivationBinding binding;

    public AltBindingItemHolder(View androidView) {
        super(androidView);
        ViewDataBinding viewBinding = DataBindingUtil.bind(androidView);
        // The null check makes a view without a binding fail here at construction rather than at
        // the first bind; the cast below fails if the layout's binding is another class.
        Objects.requireNonNull(viewBinding);
        binding = (ActivationBinding) viewBinding;
    }

    @Override
    public void bind(ResetFilterVm model) {
        binding.setViewModel(model);
    }

    public static final class AltBindingItemHolderFactory implements ItemViewHolderFactory<ResetFilterVm> {
        @Override
        public ItemViewHolder<ResetFilterVm> createViewHolder(View androidView) {
            return new AltBindingItemHolder(androidView);
        }
    }
}
