/*
 * Recycler item for the no-BLE-connection state. It has no fields and only declares its layout,
 * default margins and that it can't be dragged. The Factory builds a ViewHolder whose bind passes
 * the item to ImageTextItemBinding, so the layout's binding expressions draw all of the content.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import java.util.Objects;

import app.ui.binding.ImageTextItemBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

public final class NoBleConnectionItem extends BaseObservable implements RecyclerItem {

   @Override
   public final int getViewType() {
      return R.layout.item_hc_no_ble_connection;
   }

   @Override
   public final boolean isDraggable() {
      return false;
   }

   @Override
   public final int getTopMargin() {
      return R.dimen.do_not_override;
   }

   @Override
   public final int getBottomMargin() {
      return R.dimen.do_not_override;
   }

   public static final class Factory implements ItemViewHolderFactory<NoBleConnectionItem> {
      @Override
      public final ItemViewHolder<NoBleConnectionItem> createViewHolder(View androidView) {
         return new NoBleConnectionItem.ViewHolder(androidView);
      }
   }

   public static final class ViewHolder extends ItemViewHolder {
      public final ImageTextItemBinding binding;

      public ViewHolder(View androidView) {
         super(androidView);
         ViewDataBinding viewBinding = DataBindingUtil.bind(androidView);
         // requireNonNull makes a null binding fail when the holder is created, not at bind time.
         Objects.requireNonNull(viewBinding);
         this.binding = (ImageTextItemBinding) viewBinding;
      }

      @Override
      public final void bind(RecyclerItem item) {
         // The cast expects only NoBleConnectionItem instances for this view type; any other item
         // throws ClassCastException.
         NoBleConnectionItem connectionItem = (NoBleConnectionItem) item;
         this.binding.setItem(connectionItem);
      }
   }
}
