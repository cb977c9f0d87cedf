/*
 * Handles an error raised while applying a company code. When the view model's debug flag is set,
 * it logs the failure with the rejected code and the throwable under the view model's tag;
 * otherwise it does nothing and returns Unit.
 */
package app.business.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CompanyCodeErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
   public final CompanyCodeViewModel presenter;
   public final String code;

   public CompanyCodeErrorHandler(CompanyCodeViewModel presenter, String code) {
      super(1);
      this.presenter = presenter;
      this.code = code;
   }

   @Override
   public Unit invoke(Throwable error) {
      x1.m.b.i.d(error, "it");
      CompanyCodeViewModel presenter = this.presenter;
      if (presenter.debug) {
         presenter.logger.errorWithThrowable(presenter.tag, "Unable to use " + this.code + " as company code", error);
      }
      return Unit.INSTANCE;
   }
}
