/*
 * RxJava function that ignores its Unit trigger and returns the presenter's selection as it stands
 * at each emission, so a bare signal stream becomes a stream of current filter results.
 */
package app.vehicle.filter;

import app.vehicle.filter.ListPresenter.FilterResult;
import io.reactivex.functions.Function;

import kotlin.Unit;

public final class FilterStateMapper<T, R> implements Function {
   public final ListPresenter presenter;

   public FilterStateMapper(ListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public Object apply(Object o) {
      return this.map((Unit)o);
   }

   private FilterResult map(Unit unit) {
      return this.presenter.selection;
   }
}
