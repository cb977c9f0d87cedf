/*
 * Draggable recycler row that carries a name and its own clicks relay for tap events. Its
 * ViewHolder only hands the item to a BaseSettingBinding as its view model; the holder itself
 * reads neither the name nor the relay. The Factory creates that holder from an inflated view.
 */
package app.charging.items;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.binding.BaseSettingBinding;
import app.ui.sections.BaseRecyclerItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import kotlin.Unit;

public final class ClickableRowItem extends BaseRecyclerItem {
    @Override
    public int getViewType() {
        return R.layout.item_row_2;
    }

    public final String name;

    /**
     * Each item gets its own relay; nothing in this class pushes to it.
     */
    public final PublishRelay<Unit> clicks;

    @Override
    public boolean isDraggable() {
        return true;
    }

    public static final class ViewHolder extends ItemViewHolder {
        public final BaseSettingBinding binding;

        @Override
        public void bind(RecyclerItem item) {
            ClickableRowItem rowItem = (ClickableRowItem) item;
            x1.m.b.i.d(rowItem, "item");
            // The whole item becomes the view model, so the binding layout decides what is shown
            // and what is wired.
            binding.setViewModel(rowItem);
        }

        public ViewHolder(View androidView) {
            super(androidView);
            x1.m.b.i.d(androidView, "androidView");
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(androidView);
            x1.m.b.i.b(viewDataBinding);
            this.binding = (BaseSettingBinding) viewDataBinding;
        }
    }

    public static final class Factory implements ItemViewHolderFactory<ClickableRowItem> {
        @Override
        public ItemViewHolder<ClickableRowItem> createViewHolder(View androidView) {
            x1.m.b.i.d(androidView, "androidView");
            return new ViewHolder(androidView);
        }
    }

    /**
     * The relay is created per instance, so rows never share click streams.
     */
    public ClickableRowItem(String name) {
        x1.m.b.i.d(name, "name");
        this.name = name;
        PublishRelay<Unit> relay = PublishRelay.create();
        x1.m.b.i.c(relay, "PublishRelay.create<Unit>()");
        clicks = relay;
    }
}
