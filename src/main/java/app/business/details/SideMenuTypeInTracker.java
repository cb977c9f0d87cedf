/*
 * Rx consumer that records a side_menu type_in click through the menu screen's analytics for every
 * item, without using the item's content.
 */
package app.business.details;

import io.reactivex.functions.Consumer;

public final class SideMenuTypeInTracker<T> implements Consumer<Object> {
   public final MoreViewModel menuScreen;

   public SideMenuTypeInTracker(MoreViewModel menuScreen) {
      this.menuScreen = menuScreen;
   }

   @Override
   public final void accept(Object value) {
      this.menuScreen.analytics.trackClick("side_menu", "type_in");
   }
}
