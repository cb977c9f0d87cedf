/*
 * Recycler view holder that shows an IssueTypeItem through a generated data binding. The
 * constructor attaches the binding once, bind passes each item to setAction, and the nested
 * factory builds a holder per view.
 */
package app.ui.holders;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActionBinding;
import app.charging.items.IssueTypeItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

public final class ItemBindingHolder extends ItemViewHolder {
    public final ActionBinding binding;

    @Override
    public void bind(RecyclerItem recyclerItem) {
        // The cast throws ClassCastException if the bound item is not an IssueTypeItem.
        binding.setAction((IssueTypeItem) recyclerItem);
    }

    public ItemBindingHolder(View androidView) {
        super(androidView);
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(androidView);
        // The cast assumes the layout generates ActionBinding.
        binding = (ActionBinding) viewDataBinding;
    }

    /**
     * Typed for IssueTypeItem, matching the cast in bind.
     */
    public static final class ItemBindingHolderFactory implements ItemViewHolderFactory<IssueTypeItem> {


        @Override
        public ItemViewHolder<IssueTypeItem> createViewHolder(View androidView) {
            return new ItemBindingHolder(androidView);
        }
    }
}
