/*
 * Does the same mapping as ClickUidMapper but is applied to the adapter's secondary events: a
 * LocationListItem becomes its uid, and other types fail the cast.
 */
package app.charging.ui;

import app.business.items.LocationListItem;
import io.reactivex.functions.Function;

public final class NavigateUidMapper<T, R> implements Function {
   public static final NavigateUidMapper INSTANCE = new NavigateUidMapper<>();

   @Override
   public Object apply(Object o) {
      LocationListItem item = (LocationListItem) o;
      x1.m.b.i.d(item, "it");
      return item.uid;
   }
}
