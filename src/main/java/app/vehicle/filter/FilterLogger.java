package app.vehicle.filter;

import app.vehicle.filter.ListPresenter.FilterResult;

public final class FilterLogger<T> implements v1.c.h0.e {
   public final ListPresenter presenter;

   public FilterLogger(ListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void accept(Object o) {
      this.log((FilterResult)o);
   }

   /**
    * Logs the filter's toString form as the label, so changing that format changes what analytics
    * receives.
    */
   private void log(FilterResult result) {
      this.presenter.analytics.trackEvent("filter", "filter", result.filter.toString());
   }
}
