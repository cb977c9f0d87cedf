/*
 * Stateless Rx mapper, shared through INSTANCE, that turns a clicked LocationListItem into its
 * uid; any other input fails the cast with ClassCastException.
 */
package app.charging.ui;

import app.business.items.LocationListItem;
import io.reactivex.functions.Function;

public final class ClickUidMapper<T, R> implements Function {
   public static final ClickUidMapper INSTANCE = new ClickUidMapper<>();

   @Override
   public Object apply(Object o) {
      LocationListItem item = (LocationListItem) o;
      x1.m.b.i.d(item, "it");
      return item.uid;
   }
}
