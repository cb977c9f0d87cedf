/*
 * Declares a static empty-state row that carries no data. It reports its layout, default margins
 * and that it cannot be dragged. The Factory creates the Holder, whose bind does nothing, so all
 * content comes from the layout itself.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.BaseEmptyBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import com.brinobex.businessapp.R;

public final class SessionEmptyStateItem extends BaseObservable implements RecyclerItem {


    @Override
    public int getViewType() {
        return R.layout.item_hc_session_empty_state;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }


    public static final class Factory implements ItemViewHolderFactory<SessionEmptyStateItem> {

        @Override
        public ItemViewHolder<SessionEmptyStateItem> createViewHolder(View androidView) {
            return new Holder(androidView);
        }
    }

    public static final class Holder extends ItemViewHolder<SessionEmptyStateItem> {

        public Holder(View androidView) {
            super(androidView);
            // the binding is only cast, the empty state has nothing to bind
            BaseEmptyBinding binding = (BaseEmptyBinding) DataBindingUtil.bind(androidView);
        }

        /**
         * Left empty: the item carries no data, so rebinding a recycled holder needs no update.
         */
        @Override
        public void bind(final SessionEmptyStateItem emptyStateItem) {

        }
    }
}
