package app.business.details;

import app.account.EmailResult;
import app.charging.items.ActionViewModel;
import io.reactivex.functions.Function;

public final class ResultVisibilityMapper<T, R> implements Function {
   public final ActionViewModel interactor;

   public ResultVisibilityMapper(ActionViewModel interactor) {
      this.interactor = interactor;
   }

   @Override
   public Object apply(Object value) {
      EmailResult result = (EmailResult)value;
      x1.m.b.i.d(result, "result");
      // Updates the loading state (true only on EmailSuccess) first, then emits the same result
      // once that completes.
      return this.interactor.updateLoadingState(result instanceof EmailResult.EmailSuccess).andThen(new io.reactivex.internal.operators.single.SingleJust<>(result));
   }
}
