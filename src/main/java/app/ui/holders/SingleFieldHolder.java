/*
 * Binds StickyHeaderItem rows through a TextItemBinding created once per view, with a Factory
 * making one holder per inflated view.
 */
package app.ui.holders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.business.items.StickyHeaderItem;
import app.ui.binding.TextItemBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

public class SingleFieldHolder extends ItemViewHolder<StickyHeaderItem> {

    public final TextItemBinding binding;

    public SingleFieldHolder(@NonNull View itemView) {
        super(itemView);
        // Ties this holder to a layout generating TextItemBinding; other layouts fail here with
        // ClassCastException.
        binding = (TextItemBinding) DataBindingUtil.bind (itemView);
    }

    @Override
    public void bind(@NonNull StickyHeaderItem item) {

        // Each rebind replaces the item; the binding applies it on its next pass.
        binding.setItem (item);
    }

    public static class Factory implements ItemViewHolderFactory<StickyHeaderItem> {

        @NonNull
        @Override
        public ItemViewHolder<StickyHeaderItem> createViewHolder(@NonNull View itemView) {
            return new SingleFieldHolder (itemView);
        }
    }
}
