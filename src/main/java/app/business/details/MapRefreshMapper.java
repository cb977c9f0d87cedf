/*
 * Rx mapping function that ignores its input and, for each item, returns the presenter's
 * session-check stream from MoreViewModel.observeSessionCheck.
 */
package app.business.details;

import io.reactivex.functions.Function;

public final class MapRefreshMapper<T, R> implements Function {
   public final MoreViewModel presenter;

   public MapRefreshMapper(MoreViewModel presenter) {
      this.presenter = presenter;
   }

   @Override
   public Object apply(Object value) {
      x1.m.b.i.d(value, "it");
      return MoreViewModel.observeSessionCheck(this.presenter);
   }
}
