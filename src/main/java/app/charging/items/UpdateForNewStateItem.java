/*
 * Recycler item for updating to a new state. The item holds no data and only defines its layout
 * and default margins, while its ViewHolder binds a confirm button through ButtonTextBindingBase.
 * Each bind attaches a fresh UpdateForNewStateAction, which emits into the static clickRelay. All
 * rows of this type therefore share one click stream, which callers observe through
 * ViewHolder.clicks.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import java.util.Objects;

import app.ui.binding.ButtonTextBindingBase;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

import kotlin.Unit;

public final class UpdateForNewStateItem extends BaseObservable implements RecyclerItem {

   @Override
   public final int getViewType() {
      return R.layout.item_hc_update_for_new_state;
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

   public static final class Factory implements ItemViewHolderFactory<UpdateForNewStateItem> {
      @Override
      public final ItemViewHolder<UpdateForNewStateItem> createViewHolder(View androidView) {
         return new UpdateForNewStateItem.ViewHolder(androidView);
      }
   }

   public static final class ViewHolder extends ItemViewHolder {
      public static final UpdateForNewStateItem.ViewHolder NONE = null;
      public static final PublishRelay<Unit> clickRelay;
      public static final Observable<Unit> clicks;
      public final ButtonTextBindingBase binding;

      static {
         // Built once when the holder class loads, so the relay outlives every holder instance and
         // view.
         PublishRelay<Unit> relay = PublishRelay.create();
         clickRelay = relay;
         clicks = clickRelay;
      }

      public ViewHolder(View androidView) {
         super(androidView);
         ViewDataBinding viewBinding = DataBindingUtil.bind(androidView);
         // requireNonNull turns a null binding into a failure at holder creation.
         Objects.requireNonNull(viewBinding);
         this.binding = (ButtonTextBindingBase) viewBinding;
      }

      @Override
      public final void bind(RecyclerItem item) {
         UpdateForNewStateItem stateItem = (UpdateForNewStateItem) item;
         ButtonTextBindingBase itemBinding = this.binding;
         itemBinding.setAction(stateItem);
         // reset runs before the new action is attached on every rebind, so the button starts from
         // the same state whatever item the holder showed before.
         itemBinding.confirmButton.reset();
         itemBinding.confirmButton.setActionRequired(new UpdateForNewStateAction());
      }
   }
}
