/*
 * Binds HintItem rows through a BaseWidgetBinding created once in the constructor, with a Factory
 * making one holder per inflated view.
 */
package app.ui.holders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.business.items.HintItem;
import app.ui.binding.BaseWidgetBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

public class TitleHolder extends ItemViewHolder<HintItem> {

    public final BaseWidgetBinding binding;

    public TitleHolder(@NonNull View itemView) {
        super(itemView);
        binding = (BaseWidgetBinding) DataBindingUtil.bind (itemView);
    }

    @Override
    public void bind(@NonNull HintItem item) {
        // Only the view model is replaced on rebind; the binding updates the views from it on its
        // next pass.
        binding.setViewModel (item);
    }

    public static class Factory implements ItemViewHolderFactory<HintItem> {

        @NonNull
        @Override
        public ItemViewHolder<HintItem> createViewHolder(@NonNull View itemView) {
            return new TitleHolder (itemView);
        }
    }
}
