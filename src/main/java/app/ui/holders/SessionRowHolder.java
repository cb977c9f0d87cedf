/*
 * Binds NumberedHeaderItem rows through a data-binding layout; the nested Factory creates one
 * holder per inflated view.
 */
package app.ui.holders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.business.items.NumberedHeaderItem;
import app.ui.binding.FilterBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

public class SessionRowHolder extends ItemViewHolder<NumberedHeaderItem> {

    public final FilterBinding binding;

    public SessionRowHolder(@NonNull View itemView) {
        super(itemView);
        // The view must be the root of a layout whose generated binding is FilterBinding,
        // otherwise the cast fails.
        binding = (FilterBinding) DataBindingUtil.bind (itemView);
    }

    @Override
    public void bind(@NonNull NumberedHeaderItem item) {
        // Setting the variable schedules a rebind instead of updating views immediately.
        binding.setViewModel (item);
    }

    public static class Factory implements ItemViewHolderFactory<NumberedHeaderItem> {

        @NonNull
        @Override
        public ItemViewHolder<NumberedHeaderItem> createViewHolder(@NonNull View itemView) {
            return new SessionRowHolder (itemView);
        }
    }
}
