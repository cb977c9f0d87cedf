/*
 * Data-free recycler row whose appearance comes entirely from its layout. The ViewHolder keeps no
 * binding and does nothing with the item, so rebinding changes nothing. The Factory simply wraps
 * the inflated view.
 */
package app.charging.items;

import android.view.View;

import com.brinobex.businessapp.R;

import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

public final class EmptyStateItem extends androidx.databinding.BaseObservable implements RecyclerItem {

    @Override
    public int getViewType() {
        return R.layout.item_hc_filter_session_empty_state;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    /**
     * Both margins return do_not_override, unlike rows here that use padding_20.
     */
    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    public static final class ViewHolder extends ItemViewHolder {

        @Override
        public void bind(RecyclerItem item) {
            // The cast throws if an item of another type reaches this holder.
            x1.m.b.i.d((EmptyStateItem) item, "item");
        }

        public ViewHolder(View androidView) {
            super(androidView);
            x1.m.b.i.d(androidView, "androidView");
        }
    }

    public static final class Factory implements ItemViewHolderFactory<EmptyStateItem> {
        @Override
        public ItemViewHolder<EmptyStateItem> createViewHolder(View androidView) {
            x1.m.b.i.d(androidView, "androidView");
            return new ViewHolder(androidView);
        }
    }
}
