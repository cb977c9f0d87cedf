/*
 * Recycler view holder that shows a ReportItem through a generated radio choice binding. The
 * constructor attaches the binding once, bind passes each item to setChoice, and the nested
 * factory builds a holder per view.
 */
package app.ui.holders;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.RadioChoiceBindingBase;
import app.charging.items.ReportItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

public final class SimpleBindingHolder2 extends ItemViewHolder {
    public final RadioChoiceBindingBase binding;

    @Override
    public void bind(RecyclerItem recyclerItem) {
        // The cast throws ClassCastException if the bound item is not a ReportItem.
        binding.setChoice((ReportItem) recyclerItem);
    }


    public SimpleBindingHolder2(View androidView) {
        super(androidView);
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(androidView);
        // The cast assumes the layout generates RadioChoiceBindingBase.
        binding = (RadioChoiceBindingBase) viewDataBinding;
    }

    /**
     * Typed for ReportItem, matching the cast in bind.
     */
    public static final class SimpleBindingHolderFactory implements ItemViewHolderFactory<ReportItem> {


        @Override
        public ItemViewHolder<ReportItem> createViewHolder(View androidView) {
            return new SimpleBindingHolder2(androidView);
        }
    }
}
