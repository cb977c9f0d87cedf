/*
 * Models a loading row that shows a progress indicator and a text given when the item is created.
 * On each bind the Holder passes the item as state and its text to a ProgressBindingBase. The
 * Factory creates that Holder from an inflated view.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.ProgressBindingBase;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import com.brinobex.businessapp.R;

public final class LoadingStateItem extends BaseObservable implements RecyclerItem {

    /**
     * Public and mutable, but assigning it sends no notification, so a new value appears only at
     * the next bind.
     */
    public String loadingText;

    public LoadingStateItem(final String loadingText) {
        this.loadingText = loadingText;
    }

    @Override
    public int getViewType() {
        return R.layout.item_hc_loading_state;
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

    public static final class Holder extends ItemViewHolder<LoadingStateItem> {

        public final ProgressBindingBase binding;

        public Holder(View androidView) {
            super(androidView);
            binding = (ProgressBindingBase) DataBindingUtil.bind(androidView);
        }

        @Override
        public void bind(final LoadingStateItem loadingStateItem) {
            binding.setState(loadingStateItem);
            // Read from the field at bind time, so it reflects the last value assigned before
            // binding.
            binding.setText(loadingStateItem.loadingText);
        }
    }

    public static final class Factory implements ItemViewHolderFactory<LoadingStateItem> {

        @Override
        public ItemViewHolder<LoadingStateItem> createViewHolder(View androidView) {
            return new Holder(androidView);
        }
    }
}
