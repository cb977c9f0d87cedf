/*
 * RxJava function that keeps the filter result captured at construction and returns a copy of it
 * that carries the newly loaded filter. Mask 1 keeps the first property from the captured result.
 */
package app.vehicle.filter;

import app.charging.session.Filter;
import app.vehicle.filter.ListPresenter.FilterResult;
import io.reactivex.functions.Function;

public final class FilterStateCopier<T, R> implements Function {
   public final FilterResult state;

   public FilterStateCopier(FilterResult state) {
      this.state = state;
   }

   @Override
   public Object apply(Object o) {
      return this.copy((Filter)o);
   }

   private FilterResult copy(Filter filter) {
      return ListPresenter.FilterResult.copy$default(this.state, null, filter, false, 1);
   }
}
