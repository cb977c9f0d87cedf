/*
 * Adapts a data-binding layout to the ItemViewHolder contract for InputTextItem rows: the nested
 * Factory builds one holder per inflated view, the constructor binds that view once, and bind
 * hands each new item to the stored binding.
 */
package app.ui.holders;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import org.jetbrains.annotations.NotNull;

import app.charging.items.InputTextItem;
import app.ui.binding.ItemBaseBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

public final class BindingHolder extends ItemViewHolder<InputTextItem> {

    public static final class Factory implements ItemViewHolderFactory<InputTextItem> {

        @NotNull
        @Override
        public ItemViewHolder<InputTextItem> createViewHolder(@NotNull View androidView) {
            return new BindingHolder (androidView);
        }
    }

    public BindingHolder(@NotNull View androidView) {
        super(androidView);
        ViewDataBinding dataBinding = DataBindingUtil.bind(androidView);
        x1.m.b.i.b (dataBinding);
        // The cast requires the view's layout to generate ItemBaseBinding; any other binding class
        // fails here with ClassCastException.
        this.binding = (ItemBaseBinding) dataBinding;
    }

    @Override
    public void bind(@NotNull InputTextItem item) {
        this.binding.setItem (item);
    }

    public final ItemBaseBinding binding;
}
