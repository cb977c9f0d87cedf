/*
 * Rx mapping function that, for each Toggle result, first updates the interactor's loading state
 * with whether the result is On. Once that update completes, it emits the same result as a Single.
 */
package app.business.details;

import app.account.Toggle;
import app.charging.items.ActionViewModel;
import io.reactivex.functions.Function;

public final class LoginResultVisibilityMapper<T, R> implements Function {
   public final ActionViewModel interactor;

   public LoginResultVisibilityMapper(ActionViewModel interactor) {
      this.interactor = interactor;
   }

   @Override
   public Object apply(Object value) {
      Toggle result = (Toggle)value;
      x1.m.b.i.d(result, "result");
      return this.interactor.updateLoadingState(result instanceof Toggle.On).andThen(new io.reactivex.internal.operators.single.SingleJust<>(result));
   }
}
