/*
 * Menu row item with a title, an icon and two padding values, bound through IconItemBaseBinding.
 * Taps reach clickRelay via HcMoreMenuClickListener, which checks the mutable enabled flag.
 * setEnabledState updates that flag together with alpha and notifies data binding. equals,
 * hashCode and toString use only title, icon and the two paddings, so rows that differ only in
 * enabled state, alpha or iconRes compare equal.
 */
package app.charging.items;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import java.util.Objects;

import app.ui.binding.IconItemBaseBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

import kotlin.Unit;

public final class HcMoreMenuItem extends BaseObservable implements RecyclerItem {
   public int iconRes;
   public final Observable<Unit> clicks;
   public final PublishRelay<Unit> clickRelay;
   public boolean enabled;
   public String title;
   public final Drawable icon;
   public float alpha;
   public final int paddingBottom;
   public final int paddingTop;

   public HcMoreMenuItem(String title, Drawable icon, int paddingBottom, int paddingTop, int defaultsMask) {
      super();
      // bits of defaultsMask mark paddings that fall back to their default value
      int flag = defaultsMask & 4;
      if (flag != 0) {
         paddingBottom = R.dimen.padding_20;
      }

      flag = defaultsMask & 8;
      if (flag != 0) {
         paddingTop = R.dimen.padding_20;
      }

      this.title = title;
      this.icon = icon;
      this.paddingBottom = paddingBottom;
      this.paddingTop = paddingTop;
      PublishRelay<Unit> relay = PublishRelay.create();
      this.clickRelay = relay;
      this.clicks = this.clickRelay;
      // iconRes, alpha and enabled are not constructor parameters; they start as the arrow
      // drawable, fully opaque and clickable.
      this.iconRes = R.drawable.ic_menu_arrow;
      this.alpha = 1.0F;
      this.enabled = true;
   }

   @Override
   public final int getViewType() {
      return R.layout.item_hc_menu;
   }

   @Override
   public final int getTopMargin() {
      return this.paddingBottom;
   }

   @Override
   public final int getBottomMargin() {
      return this.paddingTop;
   }

   @Override
   public final boolean isDraggable() {
      return false;
   }

   @Override
   public final boolean equals(Object other) {
      // A same-reference call returns true at once; otherwise other must be an HcMoreMenuItem that
      // matches on title, icon and both paddings.
      if (this != other) {
         if (other instanceof HcMoreMenuItem) {
            HcMoreMenuItem item = (HcMoreMenuItem) other;
            if (!Objects.equals(this.title, item.title) || !Objects.equals(this.icon, item.icon) || this.paddingBottom != item.paddingBottom || this.paddingTop != item.paddingTop) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // A null title or icon contributes 0. The multiply-by-31 chain covers exactly the fields
      // that equals compares, so equal items get equal hashes.
      String title = this.title;
      int iconHash = 0;
      int result;
      if (title != null) {
         result = title.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      Drawable icon = this.icon;
      if (icon != null) {
         iconHash = icon.hashCode();
      }

      return ((result + iconHash) * 31 + this.paddingBottom) * 31 + this.paddingTop;
   }

   public final void setEnabledState(boolean enabled) {
      // Disabled rows get alpha 0.5 and enabled rows 1.0. notifyPropertyChanged runs after the
      // flag changes and again after alpha is set, so bound views see both updates.
      this.enabled = enabled;
      this.notifyPropertyChanged(26);
      this.alpha = (float)0.5;
      if (enabled) {
         this.alpha = (float)1.0;
      }

      this.notifyPropertyChanged(11);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("HcMoreMenuItem(title=").append(this.title).append(", icon=").append(this.icon).append(", paddingBottom=").append(this.paddingBottom).append(", paddingTop=");
      return builder.append(this.paddingTop).append(")").toString();
   }

   public static final class Factory implements ItemViewHolderFactory<HcMoreMenuItem> {
      @Override
      public final ItemViewHolder<HcMoreMenuItem> createViewHolder(View androidView) {
         return new HcMoreMenuItem.ViewHolder(androidView);
      }
   }

   public static final class ViewHolder extends ItemViewHolder {
      public final IconItemBaseBinding binding;

      public ViewHolder(View androidView) {
         super(androidView);
         ViewDataBinding viewBinding = DataBindingUtil.bind(androidView);
         Objects.requireNonNull(viewBinding);
         this.binding = (IconItemBaseBinding) viewBinding;
      }

      @Override
      public final void bind(RecyclerItem item) {
         HcMoreMenuItem menuItem = (HcMoreMenuItem) item;
         IconItemBaseBinding itemBinding = this.binding;
         // bindItem hands the item itself to the layout, and the title and icon are also set
         // directly. Each rebind attaches a new click listener that replaces the previous one.
         itemBinding.bindItem(menuItem);
         TextView titleView = itemBinding.title;
         titleView.setText(menuItem.title);
         itemBinding.icon.setImageDrawable(menuItem.icon);
         itemBinding.container.setOnClickListener(new HcMoreMenuClickListener(menuItem));
      }
   }
}
