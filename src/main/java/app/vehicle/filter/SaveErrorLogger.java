/*
 * Kotlin error callback for the save operation. When the presenter's debug flag is on, it logs the
 * throwable with the message "saveAsync onError" under the presenter's tag. Otherwise the error is
 * ignored and Unit is returned.
 */
package app.vehicle.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
   public final SetupVehiclePresenter presenter;

   @Override
   public Unit invoke(Throwable ex) {
      this.log(ex);
      return Unit.INSTANCE;
   }

   public SaveErrorLogger(SetupVehiclePresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   private void log(Throwable ex) {
      SetupVehiclePresenter presenter = this.presenter;
      if (presenter.isDebug) {
         presenter.logger.errorWithThrowable(presenter.logTag, "saveAsync onError", ex);
      }

   }
}
