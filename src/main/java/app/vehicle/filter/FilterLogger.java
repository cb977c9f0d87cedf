/*
 * RxJava consumer that sends an analytics event with "filter" as both category and action for each
 * filter result, using the filter's toString as the value.
 */
package app.vehicle.filter;

import app.vehicle.filter.ListPresenter.FilterResult;
import io.reactivex.functions.Consumer;

public final class FilterLogger<T> implements Consumer {
   public final ListPresenter presenter;

   public FilterLogger(ListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void accept(Object o) {
      this.log((FilterResult)o);
   }

   private void log(FilterResult result) {
      this.presenter.analytics.trackEvent("filter", "filter", result.filter.toString());
   }
}
