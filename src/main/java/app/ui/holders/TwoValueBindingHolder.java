/*
 * Renders a title and subtitle pair through a data binding. The constructor binds the row view
 * once, and each bind copies the item's two texts into the binding. The nested factory builds one
 * holder per row view.
 */
package app.ui.holders;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.business.items.TitleHeaderItem;
import app.ui.binding.TextPairBaseBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

public class TwoValueBindingHolder extends ItemViewHolder<TitleHeaderItem> {
    public final TextPairBaseBinding binding;

    public TwoValueBindingHolder(View androidView) {
        super(androidView);
        // There is no null check here, so a view without a binding fails with NullPointerException
        // on the first bind rather than at construction.
        binding = (TextPairBaseBinding) DataBindingUtil.bind(androidView);
    }

    @Override
    public void bind(TitleHeaderItem model) {
        binding.setFirstText(model.title);
        binding.setSecondText(model.subtitle);
    }

    public static class TwoValueBindingHolderFactory implements ItemViewHolderFactory<TitleHeaderItem> {
        @Override
        public ItemViewHolder<TitleHeaderItem> createViewHolder(View androidView) {
            return new TwoValueBindingHolder(androidView);
        }
    }
}
