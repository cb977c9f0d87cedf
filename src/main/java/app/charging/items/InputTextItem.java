/*
 * Recycler item holding an editable text, which starts as an empty string, and a title. textRelay
 * pushes strings to subscribers, who read them through texts. It defines no view holder of its own
 * and uses a fixed layout, no top margin override and padding_12 below.
 */
package app.charging.items;

import androidx.databinding.BaseObservable;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

public final class InputTextItem extends BaseObservable implements RecyclerItem {
   public String text;
   public final PublishRelay<String> textRelay;
   public final Observable<String> texts;
   public String title;

   public InputTextItem(String title) {
      super();
      this.title = title;
      this.text = "";
      PublishRelay<String> relay = PublishRelay.create();
      this.textRelay = relay;
      this.texts = this.textRelay;
   }

   @Override
   public final int getViewType() {
      return R.layout.item_input_text_item;
   }

   @Override
   public final int getTopMargin() {
      return R.dimen.do_not_override;
   }

   @Override
   public final int getBottomMargin() {
      return R.dimen.padding_12;
   }

   @Override
   public final boolean isDraggable() {
      return false;
   }
}
