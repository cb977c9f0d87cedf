/*
 * Rx mapping function that, for each Proceed start-charging event, returns the repository's title
 * stream converted to EvseId values and subscribed on the presenter's ui scheduler.
 */
package app.business.details;

import app.alarm.StartSessionPresenter;
import app.presentation.LoginView2;
import io.reactivex.functions.Function;

public final class EvseListFetcher<T, R> implements Function {
   public final MoreViewModel presenter;
   public final LoginView2 repository;

   public EvseListFetcher(MoreViewModel presenter, LoginView2 repository) {
      this.presenter = presenter;
      this.repository = repository;
   }

   @Override
   public Object apply(Object value) {
      x1.m.b.i.d((StartSessionPresenter.StartCharging.Proceed)value, "it");
      // The event's content is not used; only its arrival starts a new title stream.
      return this.repository.observeTitle().map(StringToEvseIdMapper.INSTANCE).subscribeOn(this.presenter.ui);
   }
}
