/*
 * Click listener for a menu row that emits Unit into the item's clickRelay only while the item's
 * enabled flag is true, so taps on a disabled row are dropped.
 */
package app.charging.items;

import android.view.View;

import kotlin.Unit;

public final class HcMoreMenuClickListener implements View.OnClickListener {
   public final HcMoreMenuItem item;

   @Override
   public final void onClick(View view) {
      HcMoreMenuItem item = this.item;
      if (item.enabled) {
         item.clickRelay.accept(Unit.INSTANCE);
      }

   }

   public HcMoreMenuClickListener(HcMoreMenuItem item) {
      this.item = item;
   }
}
