/*
 * Plain title row. The item stores one immutable string and fixed margins, padding_18 above and
 * padding_32 below. Its ViewHolder, created by Factory, binds through TitleBinding and writes the
 * title straight into txtTitle on each bind instead of handing the item to the layout.
 */
package app.charging.items;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import java.util.Objects;

import app.ui.binding.TitleBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

public final class OnlyTextItem extends BaseObservable implements RecyclerItem {
   public final String title;

   public OnlyTextItem(String title) {
      super();
      this.title = title;
   }

   @Override
   public final int getViewType() {
      return R.layout.item_hc_only_text_item;
   }

   @Override
   public final boolean isDraggable() {
      return false;
   }

   @Override
   public final int getTopMargin() {
      return R.dimen.padding_18;
   }

   @Override
   public final int getBottomMargin() {
      return R.dimen.padding_32;
   }

   public static final class Factory implements ItemViewHolderFactory<OnlyTextItem> {
      @Override
      public final ItemViewHolder<OnlyTextItem> createViewHolder(View androidView) {
         return new OnlyTextItem.ViewHolder(androidView);
      }
   }

   public static final class ViewHolder extends ItemViewHolder {
      public final TitleBinding binding;

      public ViewHolder(View androidView) {
         super(androidView);
         ViewDataBinding viewBinding = DataBindingUtil.bind(androidView);
         // requireNonNull makes a null binding fail at holder creation.
         Objects.requireNonNull(viewBinding);
         this.binding = (TitleBinding) viewBinding;
      }

      @Override
      public final void bind(RecyclerItem item) {
         OnlyTextItem textItem = (OnlyTextItem) item;
         TextView titleView = this.binding.txtTitle;
         // setText runs on every bind, so a recycled holder always shows the current item's title;
         // a null title leaves the view empty.
         titleView.setText(textItem.title);
      }
   }
}
