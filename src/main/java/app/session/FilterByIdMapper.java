/*
 * Narrows the cards in a present items value to those whose emaId equals the auth of the pulled
 * session result, keeping their original order.
 */
package app.session;

import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FilterByIdMapper<T, R> implements Function<ItemsOptional.Present, List<ChargerState.Present>> {
   /**
    * Must be a SessionResult.Found: apply casts it once per element, so any other subtype throws
    * ClassCastException as soon as a non-empty list is filtered.
    */
   public final SessionResult pulled;

   public FilterByIdMapper(SessionResult pulled) {
      super();
      this.pulled = pulled;
   }

   @Override
   public final List<ChargerState.Present> apply(ItemsOptional.Present it) {
      Intrinsics.checkNotNullParameter(it, "it");
      Iterable items = it.items;
      Collection matching = new ArrayList();
      Iterator iterator = items.iterator();

      // keep only the cards whose id matches the pulled session's auth id
      while(iterator.hasNext()) {
         Object element;
         // areEqual is null-safe, so a card with a null emaId matches when auth is also null.
         if (Intrinsics.areEqual(((ChargerState.Present)(element = iterator.next())).emaId, ((SessionResult.Found)pulled).auth)) {
            matching.add(element);
         }
      }

      return (List)matching;
   }
}
