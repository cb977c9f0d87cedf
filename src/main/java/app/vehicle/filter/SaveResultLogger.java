/*
 * Kotlin success callback for the save operation. With the presenter's debug flag on, it formats
 * the Connectivity result into "saveAsync result=%s" and logs it at debug level under the
 * presenter's tag. With the flag off it only returns Unit.
 */
package app.vehicle.filter;

import app.charging.session.Connectivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveResultLogger extends Lambda<Unit> implements Function1<Connectivity, Unit> {
   public final SetupVehiclePresenter presenter;

   @Override
   public Unit invoke(Connectivity result) {
      this.log(result);
      return Unit.INSTANCE;
   }

   public SaveResultLogger(SetupVehiclePresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   private void log(Connectivity result) {
      SetupVehiclePresenter presenter = this.presenter;
      if (presenter.isDebug) {
         presenter.logger.formatDebug(presenter.logTag, "saveAsync result=%s", result);
      }

   }
}
