/*
 * RxJava consumer that ModelsLoader uses for failures of the models request. It logs the throwable
 * under the message "getModels" with the presenter's tag, and only when the presenter's debug flag
 * is set; it reaches the presenter through owner.owner.
 */
package app.vehicle.filter;

import io.reactivex.functions.Consumer;

public final class ModelsErrorLogger<T> implements Consumer {
   public final ModelsLoader owner;

   public ModelsErrorLogger(ModelsLoader owner) {
      this.owner = owner;
   }

   @Override
   public void accept(Object o) {
      this.log((Throwable)o);
   }

   private void log(Throwable error) {
      SetupVehiclePresenter presenter = this.owner.owner.presenter;
      if (presenter.isDebug) {
         presenter.logger.errorWithThrowable(presenter.logTag, "getModels", error);
      }

   }
}
