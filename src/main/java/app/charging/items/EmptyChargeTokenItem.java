/*
 * Recycler item for the empty charge-token state. It only supplies a layout and default margins,
 * and its view holder binds a primary button whose action emits into one static relay. Because
 * clickRelay and clicks are static, every bound row feeds the same stream, and subscribers to
 * ViewHolder.clicks get taps from any row of this type without holding a holder reference.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import java.util.Objects;

import app.ui.binding.PrimaryButtonBinding2;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

import kotlin.Unit;

public final class EmptyChargeTokenItem extends BaseObservable implements RecyclerItem {

   @Override
   public final int getViewType() {
      return R.layout.item_hc_charge_token_empty_state;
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

   public static final class Factory implements ItemViewHolderFactory<EmptyChargeTokenItem> {
      @Override
      public final ItemViewHolder<EmptyChargeTokenItem> createViewHolder(View androidView) {
         return new EmptyChargeTokenItem.ViewHolder(androidView);
      }
   }

   public static final class ViewHolder extends ItemViewHolder {
      public static final EmptyChargeTokenItem.ViewHolder NONE = null;
      /**
       * Created once in the static block, so the relay lives as long as the class and is shared by
       * all holders.
       */
      public static final PublishRelay<Unit> clickRelay;
      public static final Observable<Unit> clicks;
      public final PrimaryButtonBinding2 binding;

      static {
         PublishRelay<Unit> relay = PublishRelay.create();
         clickRelay = relay;
         clicks = clickRelay;
      }

      public ViewHolder(View androidView) {
         super(androidView);
         ViewDataBinding viewBinding = DataBindingUtil.bind(androidView);
         // requireNonNull makes a null binding fail when the holder is created rather than later
         // at bind time.
         Objects.requireNonNull(viewBinding);
         this.binding = (PrimaryButtonBinding2) viewBinding;
      }

      @Override
      public final void bind(RecyclerItem item) {
         EmptyChargeTokenItem tokenItem = (EmptyChargeTokenItem) item;
         PrimaryButtonBinding2 itemBinding = this.binding;
         itemBinding.setPresenter(tokenItem);
         // reset runs before a new action is attached on every rebind, so the button starts from
         // the same state for each item.
         itemBinding.primaryButton.reset();
         itemBinding.primaryButton.setActionRequired(new ChargeTokenEmptyAction());
      }
   }
}
